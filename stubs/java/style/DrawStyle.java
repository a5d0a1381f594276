// Stand-in for Compose UI's DrawStyle under a relocated name (defaultStyle = Fill).
package style;

public class DrawStyle {
    public static final DrawStyle defaultStyle = new DrawStyle();
}
