/*
 * Holds the emit function reference as a Function3, passing it through ButtonIcon.checkArity with
 * arity 3 before storing it.
 */
package flow.bridge;

import kotlin.jvm.functions.Function3;
import icons.ButtonIcon;

public abstract class EmitFunctionHolder {
    public static final Function3 emitFunction;

    static {
        EmitFunctionReference reference = EmitFunctionReference.INSTANCE;
        ButtonIcon.checkArity(3, reference);
        emitFunction = reference;
    }
}
