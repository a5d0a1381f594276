// Stand-in for Compose runtime's ProvidableCompositionLocal under a relocated name: a local with its default.
package providers;

import composition.LocalKey;
import kotlin.jvm.functions.Function0;

public class ProviderKey extends LocalKey {
    public final Function0 defaultFactory;

    public ProviderKey(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
