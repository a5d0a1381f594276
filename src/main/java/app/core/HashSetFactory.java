/*
 * A no-argument function that returns a new, empty HashSet on each call. INSTANCE is a shared
 * instance used as a LazyValue factory.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import lambda.LambdaBase;

import java.util.HashSet;

public final class HashSetFactory extends LambdaBase implements Function0 {
    public static final HashSetFactory INSTANCE = new HashSetFactory();

    public HashSetFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HashSet();
    }
}
