// Stand-in for Compose UI's LayoutCoordinates under a relocated name.
package layout;

public interface Coordinates {
}
