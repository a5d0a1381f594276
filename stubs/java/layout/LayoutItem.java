// Stand-in for Compose UI's Placeable under a relocated name: a measured child and where it was placed.
package layout;

public class LayoutItem {
    public int x;
    public int y;
}
