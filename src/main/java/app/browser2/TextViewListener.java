/*
 * Applies a ButtonIcon to the cart button's text view whenever an int state is entered or exited.
 * Both callbacks resolve the TextView through the owner's Lazy extra on each call and pass the
 * icon the id of the state that changed, so the icon is not told whether that state was entered or
 * left.
 */
package app.browser2;

import android.widget.TextView;

import kotlin.Lazy;
import app.core.IntStateListener;
import app.assets.ButtonIcon;

public final class TextViewListener implements IntStateListener {

    public final ButtonIcon listener;
    public final CartButton owner;

    public TextViewListener(ButtonIcon buttonIcon, CartButton cardButton) {
        this.listener = buttonIcon;
        this.owner = cardButton;
    }

    @Override // app.core.IntStateListener
    public final void onStateEntered(int enteredStateId) {
        Object value = ((Lazy) this.owner.getExtra()).getValue();
        com.google.gson.internal.bind.a_2.G(value, "<get-cartButtonText>(...)");
        TextView view = (TextView) value;
        this.listener.apply(view, enteredStateId);
    }

    @Override // app.core.IntStateListener
    public final void onStateExited(int exitedStateId) {
        Object value = ((Lazy) this.owner.getExtra()).getValue();
        com.google.gson.internal.bind.a_2.G(value, "<get-cartButtonText>(...)");
        TextView view = (TextView) value;
        this.listener.apply(view, exitedStateId);
    }
}
