// Stand-in for a composable content lambda (Function3 of receiver scope, composer and changed flags) under a relocated name, in the compose stand-ins' composer.
package app.function;

import app.composer.UiComposer;

public interface TernaryFunction {
    Object call(Object scope, UiComposer composer, int changed);
}
