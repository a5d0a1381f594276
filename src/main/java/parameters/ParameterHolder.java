/*
 * A Koin parameters holder built from a list of values, also typed as the app's two parameter
 * interfaces.
 */
package parameters;

import java.util.List;

import kotlin.reflect.KClass;

import org.koin.core.parameter.ParametersHolder;

/**
 * The values a lookup passes to the definition it reaches.
 */
public final class ParameterHolder extends ParametersHolder implements arguments.ParameterHolder, di.Params {
    public ParameterHolder(List values) {
        super(values, null);
    }

    // A definition that takes one value reads the first one.
    @Override
    public final Object get(KClass clazz) {
        // Later values are ignored here; with values [a, b], get returns a cast to clazz.
        return elementAt(0, clazz);
    }
}
