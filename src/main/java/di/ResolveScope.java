package di;

import kotlin.reflect.KClass;

/**
 * A scope as the module definitions see it: they look their dependencies up by type.
 */
public interface ResolveScope {
    // The first argument is a qualifier, or a supplier of the parameters to pass.
    Object resolve(Object qualifierOrParameters, KClass clazz);
}
