// Stand-in for Compose UI's empty Modifier companion under a relocated name.
package app.modifier;

public final class BaseModifier implements ElementModifier {
    public static final BaseModifier EMPTY = new BaseModifier();

    private BaseModifier() {
    }
}
