// Stand-in for Compose UI's FocusRequester under a relocated name.
package focus;

public interface FocusHandle {
}
