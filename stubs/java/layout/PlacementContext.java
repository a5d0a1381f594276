// Stand-in for Compose UI's Placeable.PlacementScope under a relocated name.
package layout;

public class PlacementContext {
    /** placeWithLayer(placeable, x, y, zIndex = 0, layerBlock) with the defaults mask. */
    public static void placeWithLayerDefault(PlacementContext scope, PlaceableItem placeable, int x, int y,
            Object layerBlock, int defaults) {
        placeable.x = x;
        placeable.y = y;
        placeable.layerBlock = layerBlock;
    }
}
