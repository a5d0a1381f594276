// Stand-in for Compose UI's Placeable under a relocated name: where it was placed and with which layer block.
package layout;

public class PlaceableItem {
    public int x;
    public int y;
    public Object layerBlock;
}
