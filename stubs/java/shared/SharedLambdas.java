// Stands in for kotlin.sequences' filterNotNull predicate ({ it == null }, used with filterNot) under a relocated name.
package shared;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SharedLambdas extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public static final SharedLambdas FILTER_PREDICATE = new SharedLambdas();

    private SharedLambdas() {
        super(1);
    }

    @Override
    public Boolean invoke(Object item) {
        return item == null;
    }
}
