/*
 * Wraps a LocalTriggerManager call on a single trigger name so it can be posted as a Runnable; the
 * manager, name and taskId are fixed at construction.
 */
package ai.meldavex.campaign;

public final class TriggerNameRunnable implements Runnable {
    public final LocalTriggerManager manager;
    public final String triggerName;
    public final int taskId;

    public TriggerNameRunnable(LocalTriggerManager manager, String triggerName, int taskId) {
        this.taskId = taskId;
        this.manager = manager;
        this.triggerName = triggerName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                LocalTriggerManager.processTriggerName(this.manager, this.triggerName);
                return;
            // Any taskId other than 0 updates the trigger name instead of processing it.
            default:
                LocalTriggerManager.updateTriggerName(this.manager, this.triggerName);
                return;
        }
    }
}
