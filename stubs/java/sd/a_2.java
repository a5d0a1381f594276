// Stands in for Koin's FactoryInstanceFactory under its obfuscated name; Koin's own one makes the instances.
package sd;

import org.koin.core.instance.FactoryInstanceFactory;

public final class a_2 extends factories.DefinitionFactory {
    public a_2(qd.a_2 bean) {
        super(new FactoryInstanceFactory(bean.definition));
    }
}
