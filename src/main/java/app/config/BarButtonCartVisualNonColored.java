package app.config;

/**
 * Cart count drawn without a color of its own.
 */
public final class BarButtonCartVisualNonColored extends BarButtonCartVisual {
    public final Type type;

    public BarButtonCartVisualNonColored(Type type) {
        this.type = type;
    }

    @Override
    public final Type getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BarButtonCartVisualNonColored && this.type == ((BarButtonCartVisualNonColored) obj).type);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }
}
