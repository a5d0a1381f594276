// Stand-in for Compose UI's Paint under a relocated name.
package app.graphics;

public class PaintSpec {
}
