// Stand-in for Compose runtime's ProvidableCompositionLocal under a relocated name: a key whose default comes from a factory.
package i1;

import kotlin.jvm.functions.Function0;

public class ProvidedLocal {
    public final Function0 defaultFactory;

    public ProvidedLocal(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
