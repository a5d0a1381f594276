/*
 * Defers one of two calls taking a boolean: enabling analytics with a name on a DeviceInfoManager,
 * or handing an InAppActivity to an InAppDisplayer. Each constructor fixes kind to match the
 * target type it accepts, so the casts in run line up with what was stored.
 */
package ai.meldavex.device;

import ai.meldavex.inapp.InAppActivity;
import ai.meldavex.inapp.InAppDisplayer;

public final class DisplayTaskRunnable implements Runnable {
    public final int kind;
    /**
     * Declared as Object because it holds either a DeviceInfoManager or an InAppDisplayer; kind
     * says which.
     */
    public final Object target;
    public final boolean flag;
    public final Object argument;

    public DisplayTaskRunnable(DeviceInfoManager target, boolean flag, String name) {
        kind = 0;
        this.target = target;
        this.flag = flag;
        argument = name;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((DeviceInfoManager) target).new RunnableSetAnalyticsEnabled((DeviceInfoManager) target, flag, (String) argument).run();
                return;
            default:
                ((InAppDisplayer) target).setActivity((InAppActivity) argument, flag);
                return;
        }
    }

    public DisplayTaskRunnable(InAppDisplayer target, InAppActivity argument, boolean flag) {
        kind = 1;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }
}
