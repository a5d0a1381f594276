/*
 * Carries a message string with an InAppController call so the call can be posted as a Runnable
 * and run later.
 */
package ai.meldavex.inapp;

// Runs a deferred controller action that takes a message, chosen by kind.
public final class InAppMessageTask implements Runnable {
    public final int kind;
    public final InAppController controller;
    public final String message;

    public InAppMessageTask(InAppController inAppController, String str, int i) {
        this.kind = i;
        this.controller = inAppController;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        String str = this.message;
        InAppController inAppController = this.controller;
        // Kind 0 passes the message to runSetMessageClosed; any other value, not only 1, passes it
        // to runForceDisplayMessage.
        switch (i) {
            case 0:
                inAppController.runSetMessageClosed(str);
                return;
            default:
                inAppController.runForceDisplayMessage(str);
                return;
        }
    }
}
