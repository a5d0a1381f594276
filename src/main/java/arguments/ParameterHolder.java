/*
 * Lookup of one injection parameter by its Kotlin class.
 */
package arguments;

import kotlin.reflect.KClass;

/**
 * The parameters a service definition is called with.
 */
public interface ParameterHolder {
    Object get(KClass clazz);
}
