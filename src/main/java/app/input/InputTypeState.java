/*
 * Keeps an InputType for the given code inside the holder rb.a_2.m0 returns.
 */
package app.input;

import i1.b1_2;

public final class InputTypeState implements InputTypeSource {
    public final b1_2 sourceState;

    public InputTypeState(int type) {
        this.sourceState = rb.a_2.m0(new InputType(type));
    }
}
