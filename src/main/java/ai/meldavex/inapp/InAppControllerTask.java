/*
 * Wraps an InAppController call as a Runnable for posting elsewhere; run dispatches on the kind
 * given at construction.
 */
package ai.meldavex.inapp;

// Runs one of the in-app controller's deferred actions, chosen by kind.
public final class InAppControllerTask implements Runnable {
    public final int kind;
    public final InAppController controller;

    public InAppControllerTask(InAppController inAppController, int i) {
        this.kind = i;
        this.controller = inAppController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        InAppController inAppController = this.controller;
        // Kinds 0 to 5 each call their own controller method as listed; every other value, not
        // just 6, falls to runPauseDisplaying, so an unknown kind pauses display instead of
        // failing.
        switch (i) {
            case 0:
                inAppController.runResumeDisplaying();
                return;
            case 1:
                inAppController.runResetDidDisplayMessageAsync();
                return;
            case 2:
                inAppController.runCheckCampaignDismissed();
                return;
            case 3:
                inAppController.runDisplayPendingMessageAsync();
                return;
            case 4:
                inAppController.runDisplayPendingMessageIfNeeded();
                return;
            case 5:
                inAppController.runShutdown();
                return;
            default:
                inAppController.runPauseDisplaying();
                return;
        }
    }
}
