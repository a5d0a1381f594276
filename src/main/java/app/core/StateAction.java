/*
 * A one-argument function run once per listener; kind picks the call and value is the integer
 * passed along. Kind 2 calls onStateExited(value), and kind 3 or any other unmatched kind calls
 * onStateEntered(value), each returning Unit.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import lambda.LambdaBase;
import kotlin.Unit;

public final class StateAction extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;

        switch(this.kind) {
            case 0:
                com.google.gson.internal.bind.a_2.H((StateCallback) p0, "it");
                throw null;
            case 1:
                com.google.gson.internal.bind.a_2.H((StateCallback) p0, "it");
                throw null;
            case 2:
                com.google.gson.internal.bind.a_2.H((IntStateListener) p0, "it");
                ((IntStateListener) p0).onStateExited(this.value);
                return unit;
            default:
                com.google.gson.internal.bind.a_2.H((IntStateListener) p0, "it");
                ((IntStateListener) p0).onStateEntered(this.value);
                return unit;
        }
    }

    public final int kind;
    public final int value;
    /**
     * Arguments come in the order (value, kind): new StateAction(5, 3) stores value 5 and kind 3.
     */
    public StateAction(int i, int n) {
        super(1);

        this.kind = n;
        this.value = i;
    }
}
