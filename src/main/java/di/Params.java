/*
 * Lets a definition fetch one of its call parameters by its Kotlin class.
 */
package di;

import kotlin.reflect.KClass;

/**
 * The parameters a module definition is called with.
 */
public interface Params {
    Object get(KClass clazz);
}
