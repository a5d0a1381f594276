package app.config;

import com.google.gson.internal.bind.a_2;

/**
 * Cart count drawn as a badge in the given color.
 */
public final class BarButtonCartVisualColored extends BarButtonCartVisual {
    public final String color;

    public BarButtonCartVisualColored(String color) {
        this.color = color;
    }

    @Override
    public final Type getType() {
        return Type.Colored;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BarButtonCartVisualColored && a_2.t(this.color, ((BarButtonCartVisualColored) obj).color));
    }

    @Override
    public final int hashCode() {
        return this.color.hashCode();
    }
}
