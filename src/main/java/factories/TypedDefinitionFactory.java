/*
 * A DefinitionFactory whose wrapped factory is always a new SingleInstanceFactory, which the cast
 * in DependencyContainer.loadModules depends on.
 */
package factories;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;

/**
 * Makes the one instance of a single definition.
 */
public class TypedDefinitionFactory extends DefinitionFactory {
    public TypedDefinitionFactory(BeanDefinition definition) {
        super(new SingleInstanceFactory(definition));
    }
}
