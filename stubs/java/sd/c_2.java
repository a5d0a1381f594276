// Stands in for Koin's SingleInstanceFactory under its obfuscated name; Koin's own one makes the instance.
package sd;

public final class c_2 extends factories.TypedDefinitionFactory {
    public c_2(qd.a_2 bean) {
        super(bean.definition);
    }
}
