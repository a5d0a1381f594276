// Stand-in for Compose UI's ModifierLocalProviderEntity under a relocated name: a link in the chain of providers.
package nodes;

import java.util.ArrayList;

public class ProviderNode {
    public final NodeOwner owner;
    public final Object element;
    public final ArrayList consumers = new ArrayList();
    public ProviderNode next;
    public ProviderNode previous;

    public ProviderNode(NodeOwner owner, Object element) {
        this.owner = owner;
        this.element = element;
    }
}
