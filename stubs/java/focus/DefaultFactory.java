// Stand-in for the default of a Compose modifier local (no value) under a relocated name.
package focus;

import kotlin.jvm.functions.Function0;

public final class DefaultFactory implements Function0 {
    public static final DefaultFactory INSTANCE = new DefaultFactory();

    private DefaultFactory() {
    }

    @Override
    public Object invoke() {
        return null;
    }
}
