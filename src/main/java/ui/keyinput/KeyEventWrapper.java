/*
 * Value wrapper around an Android KeyEvent whose equality, hash and string form all delegate to
 * the wrapped event.
 */
package ui.keyinput;

import android.view.KeyEvent;

public final class KeyEventWrapper {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent keyEvent) {
        this.nativeKeyEvent = keyEvent;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any object that is not a KeyEventWrapper, including null, is unequal.
        if (!(obj instanceof KeyEventWrapper)) {
            return false;
        }
        return com.google.gson.internal.bind.a_2.t(this.nativeKeyEvent, ((KeyEventWrapper) obj).nativeKeyEvent);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Throws NullPointerException when the wrapped event is null.
        return this.nativeKeyEvent.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ')';
    }
}
