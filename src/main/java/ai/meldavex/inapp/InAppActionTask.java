package ai.meldavex.inapp;

import action.DismissAction;

// Kind 0 dismisses through the displayer, kind 1 reports a message error to the controller.
public final class InAppActionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String label;
    public final Object extra;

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
                InAppDisplayer$dismiss$1$1$1.dismiss$lambda$8$lambda$7((InAppDisplayer) obj2, (DismissAction) obj, str);
                return;
            default:
                InAppController.setMessageError$lambda$25((InAppController) obj2, str, (String) obj);
                return;
        }
    }

    public InAppActionTask(InAppDisplayer inAppDisplayer, DismissAction dismissAction, String str) {
        this.kind = 0;
        this.target = inAppDisplayer;
        this.extra = dismissAction;
        this.label = str;
    }
}
