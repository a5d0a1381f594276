/*
 * Posts a LocalTriggerManager call as a Runnable carrying only the manager, with taskId choosing
 * the action.
 */
package ai.meldavex.campaign;

public final class TriggerRunnable implements Runnable {
    public final LocalTriggerManager manager;
    public final int taskId;

    public TriggerRunnable(LocalTriggerManager manager, int taskId) {
        this.taskId = taskId;
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                LocalTriggerManager.processTriggers(this.manager);
                return;
            // Any taskId other than 0 refreshes the triggers instead of processing them.
            default:
                LocalTriggerManager.refreshTriggers(this.manager);
                return;
        }
    }
}
