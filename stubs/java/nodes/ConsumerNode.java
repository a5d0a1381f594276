// Stand-in for Compose UI's ModifierLocalConsumerEntity under a relocated name.
package nodes;

public class ConsumerNode {
    public ProviderNode provider;
    public final Object element;

    public ConsumerNode(ProviderNode provider, Object element) {
        this.provider = provider;
        this.element = element;
    }
}
