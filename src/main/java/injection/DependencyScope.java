package injection;

import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;

/**
 * A scope as the service definitions see it: they look their dependencies up by type.
 */
public interface DependencyScope {
    Object get(Qualifier qualifier, KClass clazz);
}
