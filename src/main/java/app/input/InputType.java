/*
 * Value wrapper for an input type code, equal and hashed by that code. toString names 1 as Touch
 * and 2 as Keyboard, and gives any other code, such as 0 or a negative, as Error.
 */
package app.input;

public final class InputType {
    public final int type;

    public InputType(int type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InputType) {
            return this.type == ((InputType) obj).type;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public final String toString() {
        if (this.type == 1) {
            return "Touch";
        }
        if (this.type == 2) {
            return "Keyboard";
        }
        return "Error";
    }
}
