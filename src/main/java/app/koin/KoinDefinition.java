/*
 * Value holder that pairs a definition module with its factory and compares and hashes by both.
 * The constructor passes the module to a helper before storing it. Equality tests identity first,
 * then compares the module pair and the factory pair through the same helper.
 */
package app.koin;

import factories.DefinitionFactory;
import factories.TypedDefinitionFactory;

import modules.DefinitionModule;

public final class KoinDefinition {
    public final DefinitionModule module;
    public final DefinitionFactory factory;

    public KoinDefinition(DefinitionModule module, TypedDefinitionFactory factory) {
        com.google.gson.internal.bind.a_2.H(module, "module");
        this.module = module;
        this.factory = factory;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KoinDefinition)) {
            return false;
        }
        KoinDefinition eqDefinition = (KoinDefinition) obj;
        DefinitionModule eqModule = eqDefinition.module;
        if (!com.google.gson.internal.bind.a_2.t(module, eqModule)) {
            return false;
        }
        if (!com.google.gson.internal.bind.a_2.t(factory, eqDefinition.factory)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The module hash is multiplied by 31 and the factory hash added, e.g. module 2 and
        // factory 5 give 67. factory.hashCode() is called directly, so this needs a non-null
        // factory.
        return factory.hashCode() + (module.hashCode() * 31);
    }

    public final String toString() {
        return "KoinDefinition(module=" + module + ", factory=" + factory + ")";
    }
}
