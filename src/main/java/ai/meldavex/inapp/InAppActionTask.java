/*
 * Packs a deferred in-app action into a Runnable; the constructor used fixes kind, and run casts
 * target and extra back to the types that constructor stored.
 */
package ai.meldavex.inapp;

import kotlin.jvm.functions.Function1;

// Kind 0 dismisses through the displayer, kind 1 reports a message error to the controller.
public final class InAppActionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String label;
    public final Object extra;

    /**
     * Kind 1: target is the controller, and label and extra are the two strings passed to
     * runSetMessageError in that order.
     */
    public InAppActionTask(InAppController inAppController, String str, String str2) {
        this.kind = 1;
        this.target = inAppController;
        this.label = str;
        this.extra = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        String str = this.label;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((InAppDisplayer) obj2).runDismissDone(str, (Function1) obj);
                return;
            default:
                ((InAppController) obj2).runSetMessageError(str, (String) obj);
                return;
        }
    }

    /**
     * Kind 0: extra holds the dismiss callback, handed with label to runDismissDone.
     */
    public InAppActionTask(InAppDisplayer inAppDisplayer, Function1 dismissAction, String str) {
        this.kind = 0;
        this.target = inAppDisplayer;
        this.extra = dismissAction;
        this.label = str;
    }
}
