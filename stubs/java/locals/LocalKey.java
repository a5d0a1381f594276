// Stand-in for Compose UI's ModifierLocal under a relocated name: a key whose default comes from a factory.
package locals;

import kotlin.jvm.functions.Function0;

public class LocalKey {
    public final Function0 defaultFactory;

    public LocalKey(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
