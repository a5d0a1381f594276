// Stands in for Koin's module DSL helper (single definition) under its obfuscated name.
package g3;

import modules.DefinitionModule;

public final class f_2 {
    private f_2() {
    }

    /** Makes the single's factory and registers it under the definition's type. */
    public static sd.c_2 j(qd.a_2 bean, DefinitionModule module) {
        sd.c_2 factory = new sd.c_2(bean);
        module.a(factory);
        return factory;
    }
}
