// Stand-in for merged Kotlin/Compose helpers under a relocated name: String.removeSurrounding("\"") (kotlin-stdlib) and
// Composer.materialize(modifier).
package jobs;

import kotlin.text.StringsKt;
import runtime.Composer;
import ui.ComposedModifier;
import ui.EmptyModifier;
import ui.Modifier;

public final class LoggedInStateCheck {
    private LoggedInStateCheck() {
    }

    /** A script result arrives as JSON text; a string result loses its quotes. */
    public static String normalize(String result) {
        return StringsKt.removeSurrounding(result, "\"");
    }

    /** Builds a composed modifier, and what its factory returns, until a built modifier is left. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        // Unwraps only a top-level composed modifier; Compose's materialize also materializes
        // composed elements inside chains.
        while (modifier instanceof ComposedModifier) {
            modifier = (Modifier) ((ComposedModifier) modifier).factory.invoke(EmptyModifier.INSTANCE, composer, 0);
        }
        return modifier;
    }
}
