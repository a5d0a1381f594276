// Stand-in for Compose UI's FocusRequester under a relocated name.
package app.focus;

public interface FocusHandle {
    void request();
}
