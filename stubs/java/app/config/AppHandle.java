// Stand-in for FirebaseApp (as firebase-perf's factory receives it) under a relocated name.
package app.config;

public interface AppHandle {
}
