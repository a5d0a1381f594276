/*
 * Base wrapper around a Koin InstanceFactory. Equality and hash delegate to the wrapped factory,
 * so two wrappers of one factory are equal.
 */
package factories;

import org.koin.core.instance.InstanceFactory;

/**
 * Makes the instances of one definition; Koin's factory does the making.
 */
public abstract class DefinitionFactory {
    public final InstanceFactory instance;

    protected DefinitionFactory(InstanceFactory instance) {
        this.instance = instance;
    }

    @Override
    public boolean equals(Object obj) {
        // The subclass type is ignored: wrappers of different classes are equal whenever their
        // wrapped factories are equal.
        return obj instanceof DefinitionFactory && instance.equals(((DefinitionFactory) obj).instance);
    }

    @Override
    public int hashCode() {
        return instance.hashCode();
    }
}
