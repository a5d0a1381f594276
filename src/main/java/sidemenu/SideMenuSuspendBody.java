/*
 * Suspend lambda with three entry points of three arguments each, chosen by mode. invoke casts its
 * arguments by mode: a CallScope for modes 0 and 1 or a MenuScope otherwise, then a PackedPoint
 * position or a float. For every mode it then builds a new body with the same mode and the given
 * continuation and runs invokeSuspend on it with Unit. invokeSuspend passes the resumed value to
 * a_2.s1 and returns Unit in all three modes.
 */
package sidemenu;

import kotlin.coroutines.Continuation;
import core.CallScope;
import coroutines.SuspendLambdaBase;
import kotlin.jvm.functions.Function3;
import geometry.PackedPoint;
import kotlin.Unit;

public final class SideMenuSuspendBody extends SuspendLambdaBase implements Function3 {
    /**
     * Modes 0 and 1 take a CallScope first, and any other value takes a MenuScope; modes 0 and
     * others read a PackedPoint second, and mode 1 reads a float.
     */
    public final int mode;

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        switch (i) {
            case 0:
                // All three modes make the same a_2.s1 call and return Unit, so mode changes
                // nothing here.
                com.google.gson.internal.bind.a_2.s1(obj);
                return unit;
            case 1:
                com.google.gson.internal.bind.a_2.s1(obj);
                return unit;
            default:
                com.google.gson.internal.bind.a_2.s1(obj);
                return unit;
        }
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object completion) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        switch (i) {
            case 0: {
                CallScope scope = (CallScope) o1;
                // The casts and the unboxing still run, so an argument of the wrong type fails
                // here even though the values are not kept.
                long position = ((PackedPoint) o2).packed;
                Continuation continuation = (Continuation) completion;
                // Each call runs a new instance with this mode instead of this one, so the fields
                // of this instance are left untouched.
                new SideMenuSuspendBody(0, continuation).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CallScope scope = (CallScope) o1;
                ((Number) o2).floatValue();
                Continuation continuation = (Continuation) completion;
                new SideMenuSuspendBody(1, continuation).invokeSuspend(unit);
                return unit;
            }
            default: {
                MenuScope scope = (MenuScope) o1;
                long position = ((PackedPoint) o2).packed;
                Continuation continuation = (Continuation) completion;
                new SideMenuSuspendBody(2, continuation).invokeSuspend(unit);
                return unit;
            }
        }
    }

    public SideMenuSuspendBody(int i, Continuation completion) {
        // 3 is the arity passed to SuspendLambdaBase, matching the three arguments of Function3.
        super(3, completion);
        this.mode = i;
    }
}
