// Stand-in for Compose UI's CombinedModifier (outer then inner) under a relocated name.
package app.modifier;

public final class CombinedModifier implements ElementModifier {
    public final ElementModifier outer;
    public final ElementModifier inner;

    public CombinedModifier(ElementModifier outer, ElementModifier inner) {
        this.outer = outer;
        this.inner = inner;
    }
}
