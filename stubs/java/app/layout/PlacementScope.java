// Stand-in for Compose UI's Placeable.PlacementScope under a relocated name.
package app.layout;

public class PlacementScope {
    public static void place(PlacementScope scope, Placeable placeable, int x, int y) {
        // This only records x and y, whereas Compose's place also calls placeAt on the child.
        placeable.x = x;
        placeable.y = y;
    }
}
