// Stand-in for Compose UI's Placeable under a relocated name: a measured child and where it was placed.
package app.layout;

public class Placeable {
    public int width;
    public int height;
    public int x;
    public int y;
}
