/*
 * Wraps one AttributeManager call in a Runnable so it can be handed to an executor; the opcode
 * fixed at construction chooses which call run makes.
 */
package ai.meldavex.attribute;

public final class AttributeTask implements Runnable {
    public final  int opcode;

    public final AttributeManager manager;

    public AttributeTask(AttributeManager manager, int opcode) {
        this.opcode = opcode;
        this.manager = manager;
    }

    // Runs the manager action selected by opcode.
    @Override
    public final void run() {
        // Opcode 1 shuts the manager down; 0 and every other value schedule an asynchronous
        // attribute send, so an unknown opcode never fails.
        switch(opcode) {
            case 0:
                this.manager.scheduleSendAttributesAsync();
                break;
            case 1:
                this.manager.shutdown();
                break;
            default:
                this.manager.scheduleSendAttributesAsync();
        }
    }
}
