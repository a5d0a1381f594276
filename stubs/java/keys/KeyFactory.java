// Stand-in for Compose runtime's staticCompositionLocalOf under a relocated name.
package keys;

import kotlin.jvm.functions.Function0;
import providers.ProviderKey;

public final class KeyFactory {
    private KeyFactory() {
    }

    public static ProviderKey create(Function0 defaultFactory) {
        return new ProviderKey(defaultFactory);
    }
}
