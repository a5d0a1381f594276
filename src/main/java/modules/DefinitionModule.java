/*
 * Wraps a Koin Module together with the createdAtStart flag it was built with, which is also kept
 * in field a. Definitions are added one at a time through a, which indexes each factory under its
 * primary type only.
 */
package modules;

import java.util.HashSet;

import factories.DefinitionFactory;

import org.koin.core.module.Module;

/**
 * A set of definitions loaded into the container together; Koin's module holds them.
 */
public final class DefinitionModule {
    // Whether its singles are created when the container starts.
    public final boolean a;
    // The singles to create at start; the container hands them to Koin when it loads the module.
    public final HashSet c = new HashSet();
    public final Module module;

    public DefinitionModule(boolean createdAtStart) {
        this.a = createdAtStart;
        this.module = new Module(createdAtStart);
    }

    // Registers the factory under its definition's type.
    public final void a(DefinitionFactory factory) {
        module.indexPrimaryType(factory.instance);
    }
}
