// Stand-in for Compose UI's placement flags of a layout node under a relocated name.
package app.layout;

public class PlacementState {
    public boolean placed;
    public boolean previouslyPlaced;
}
