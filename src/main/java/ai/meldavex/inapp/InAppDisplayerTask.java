/*
 * Lets an InAppDisplayer call run later as a Runnable, with the kind from the constructor choosing
 * which.
 */
package ai.meldavex.inapp;

// Runs one of the displayer's deferred actions, chosen by kind.
public final class InAppDisplayerTask implements Runnable {
    public final int kind;
    public final InAppDisplayer displayer;

    public InAppDisplayerTask(InAppDisplayer inAppDisplayer, int i) {
        this.kind = i;
        this.displayer = inAppDisplayer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        InAppDisplayer inAppDisplayer = this.displayer;
        // Only kind 0 reaches runCloseDone; 1 and any other value, negatives too, start close.
        switch (i) {
            case 0:
                inAppDisplayer.runCloseDone();
                return;
            default:
                inAppDisplayer.close();
                return;
        }
    }
}
