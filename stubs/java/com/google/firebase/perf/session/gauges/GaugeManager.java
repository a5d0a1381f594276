// Stands in for firebase-perf's GaugeManager (not served): a type only; no gauges are collected.
package com.google.firebase.perf.session.gauges;

public final class GaugeManager {
}
