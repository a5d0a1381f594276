// Stand-in for an obfuscated Compose UI accessibility delegate's scroll observer (reports a scroll scope to its delegate).
package androidx.compose.ui.platform;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class x_2 implements Function0 {
    public final y_2 delegate;
    public final k1_2 scope;

    public x_2(y_2 delegate, k1_2 scope) {
        this.delegate = delegate;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        // Reports nothing to the delegate, unlike Compose's scroll observer.
        return Unit.INSTANCE;
    }
}
