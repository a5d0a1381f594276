/*
 * Runs one undo step when a() is invoked, chosen by the integer kind. Kind 0 hands the stored
 * FocusNode to j on the requests of a ScrollRequesterImpl target. Any other kind unregisters the
 * stored argument as component callbacks from the target Context's application context.
 */
package app.bringintoview;

import android.content.Context;

import androidx.compose.ui.platform.c0_2;

import i1.k0_2;

public final class DisposableAction implements k0_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DisposableAction(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Undoes the registration made for this action's kind.
    @Override
    public final void a() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ScrollRequesterImpl) (ScrollRequester) target).requests.j((FocusNode) argument);
                return;
            default:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((c0_2) argument);
                return;
        }
    }
}
