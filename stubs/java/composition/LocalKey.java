// Stand-in for Compose runtime's CompositionLocal under a relocated name (provide = the value a provider stores).
package composition;

public class LocalKey {
    public Object provide(Object value, ComposerImpl composer) {
        return value;
    }
}
