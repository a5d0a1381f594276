// Stand-in for firebase-perf's remote-config component (the factory's third argument) under a relocated name.
package app.dialog;

public interface BrowserDialogFragment {
}
