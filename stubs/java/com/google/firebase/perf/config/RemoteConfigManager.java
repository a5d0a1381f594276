// Stands in for firebase-perf's RemoteConfigManager (not served): a type only; no remote config is fetched.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
}
