// Stand-in for Compose UI's OwnedLayer under a relocated name: a layer and the owner that releases it.
package app.layout;

public class LayerNode {
    public final Owner owner;

    public LayerNode(Owner owner) {
        this.owner = owner;
    }

    public interface Owner {
        void release(LayerNode layer);
    }
}
