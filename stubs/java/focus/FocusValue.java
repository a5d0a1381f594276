// Stand-in for Compose UI's FocusState under a relocated name.
package focus;

public interface FocusValue {
}
