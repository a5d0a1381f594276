// Stand-in for Compose UI's FocusProperties under a relocated name.
package focus;

public class FocusConfig {
    public boolean canFocus = true;
}
