// Stand-in for Firebase components' Qualified (a type under an optional qualifier); hands on to the real Qualified.
package app.inject;

import com.google.firebase.components.Qualified;

public final class Qualifier {
    public final Qualified<?> qualified;

    public Qualifier(Qualified<?> qualified) {
        this.qualified = qualified;
    }

    public static Qualifier of(Class<?> type) {
        return new Qualifier(Qualified.unqualified(type));
    }
}
