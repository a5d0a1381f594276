// Stands in for a firebase-perf diagnostics type (not served) under a relocated name: a type only.
package perf;

public final class Diagnostics {
}
