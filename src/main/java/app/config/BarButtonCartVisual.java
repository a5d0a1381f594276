package app.config;

/**
 * How the cart button shows its count; the type's order picks the adapter that draws it.
 */
public abstract class BarButtonCartVisual {
    public enum Type {
        Positioned,
        PositionedInline,
        Colored,
        None
    }

    public abstract Type getType();
}
