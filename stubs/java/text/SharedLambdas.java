// Stands in for kotlinx-serialization's default descriptor builder block ({}) under a relocated name.
package text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SharedLambdas {
    private SharedLambdas() {
    }

    public static final Function1<Object, Unit> emptyBuilder = builder -> Unit.INSTANCE;
}
