/*
 * Defers one static LocalTriggerManager call in a Runnable, carrying the manager, a boolean
 * argument and an opcode that chooses the call.
 */
package ai.meldavex.campaign;

public final class LocalTriggerTask implements Runnable {
    public final int opcode;
    public final LocalTriggerManager manager;
    public final boolean flag;

    public LocalTriggerTask(LocalTriggerManager manager, boolean flag, int opcode) {
        this.opcode = opcode;
        this.manager = manager;
        this.flag = flag;
    }

    // Runs the manager action selected by opcode.
    @Override
    public final void run() {
        // Opcode 0 calls setEnabledState and 1 calls updateFlag; every other value, 2 included,
        // falls to refreshFlag, and all three receive the same flag.
        switch(opcode) {
            case 0:
                LocalTriggerManager.setEnabledState(this.manager, this.flag);
                break;
            case 1:
                LocalTriggerManager.updateFlag(this.manager, this.flag);
                break;
            default:
                LocalTriggerManager.refreshFlag(this.manager, this.flag);
        }
    }

}
