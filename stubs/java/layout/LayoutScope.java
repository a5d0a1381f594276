// Stand-in for Compose UI's Placeable.PlacementScope under a relocated name.
package layout;

public class LayoutScope {
    public static void place(LayoutScope scope, LayoutItem item, int x, int y) {
        item.x = x;
        item.y = y;
    }
}
