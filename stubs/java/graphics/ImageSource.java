// Stand-in for Compose UI's ImageVector/Painter source under a relocated name.
package graphics;

public interface ImageSource {
}
