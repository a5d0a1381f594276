// Stand-in for Compose runtime and Kotlin helpers under a relocated name (createLocal = staticCompositionLocalOf, until).
package rb;

import gc.NumberRange;

import i1.ProvidedLocal;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ButtonIcon {
    private ButtonIcon() {
    }

    public static ProvidedLocal createLocal(Function0 defaultFactory) {
        return new ProvidedLocal(defaultFactory);
    }

    /** from until to, the end excluded. */
    public static NumberRange until(int from, int to) {
        return new NumberRange(RangesKt.until(from, to));
    }
}
