// Stand-in for Firebase components' Qualified (a dependency's type under an optional qualifier) under a relocated name; hands on to the real Qualified, equality included.
package app.inject;

import com.google.firebase.components.Qualified;

public final class DependencyKey {
    public final Qualified<?> qualified;

    private DependencyKey(Qualified<?> qualified) {
        this.qualified = qualified;
    }

    public static DependencyKey of(Class<?> type) {
        return new DependencyKey(Qualified.unqualified(type));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DependencyKey && qualified.equals(((DependencyKey) other).qualified);
    }

    @Override
    public int hashCode() {
        return qualified.hashCode();
    }

    @Override
    public String toString() {
        return qualified.toString();
    }
}
