// Stands in for firebase-perf's session manager (not served) under a relocated name: a type only.
package app.session;

public final class SessionTracker {
}
