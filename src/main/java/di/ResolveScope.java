package di;

import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;

/**
 * A scope as the module definitions see it: they look their dependencies up by type.
 */
public interface ResolveScope {
    Object resolve(Qualifier qualifier, KClass clazz);
}
