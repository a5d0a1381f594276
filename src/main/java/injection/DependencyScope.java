package injection;

import kotlin.reflect.KClass;

/**
 * A scope as the service definitions see it: they look their dependencies up by type.
 */
public interface DependencyScope {
    // The first argument is a qualifier, or a supplier of the parameters to pass.
    Object get(Object qualifierOrParameters, KClass clazz);
}
