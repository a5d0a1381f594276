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
        switch (i) {
            case 0:
                InAppController.runDisplayMessage$lambda$36$lambda$35(inAppController);
                return;
            case 1:
                InAppController.forceDisplayMessage$lambda$30$lambda$29(inAppController);
                return;
            case 2:
                InAppController.dismissMessage$lambda$0$lambda$24(inAppController);
                return;
            case 3:
                InAppController.showPendingMessage$lambda$55$lambda$54(inAppController);
                return;
            case 4:
                InAppController.showPendingMessage$lambda$43(inAppController);
                return;
            case 5:
                InAppController.setMessageDisplayingError$lambda$14(inAppController);
                return;
            default:
                InAppController.pauseDisplaying$lambda$2$lambda$1(inAppController);
                return;
        }
    }
}
