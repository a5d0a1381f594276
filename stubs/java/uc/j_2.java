// Stands in for statics merged under one obfuscated name: j = Koin's binds (org.koin.dsl.DefinitionBindingKt), handing on to it; f0 = Compose UI's modifierLocalOf.
package uc;

import app.koin.KoinDefinition;
import j2.d_2;
import kotlin.reflect.KClass;
import org.koin.dsl.DefinitionBindingKt;

public final class j_2 {
    private j_2() {
    }

    // di:
    /** Lets the definition answer for the given types as well. */
    public static KoinDefinition j(KoinDefinition definition, hc.b_2[] types) {
        KClass[] classes = new KClass[types.length];
        for (int i = 0; i < types.length; i++) {
            classes[i] = types[i].kclass;
        }
        DefinitionBindingKt.binds(new org.koin.core.definition.KoinDefinition(definition.module.module, definition.factory.instance), classes);
        return definition;
    }

    // compose:
    public static d_2 f0(Object defaultFactory) {
        return new d_2(defaultFactory);
    }
}
