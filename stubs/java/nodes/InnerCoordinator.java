// Stand-in for a Compose UI graphics-layer modifier (its layer block) under a relocated name.
package nodes;

public class InnerCoordinator {
    public Object layerBlock;
}
