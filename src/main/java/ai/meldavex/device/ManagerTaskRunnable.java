package ai.meldavex.device;

import ai.meldavex.inapp.InAppController;

/**
 * The kind selects the action: 0 and 1 call DeviceInfoManager with the flag, any other value goes
 * to the InAppController, so target must match kind.
 */
public final class ManagerTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ManagerTaskRunnable(DeviceInfoManager manager, boolean flag, int kind) {
        this.kind = kind;
        target = manager;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DeviceInfoManager.updateWithFlag((DeviceInfoManager) target, flag);
                return;
            case 1:
                DeviceInfoManager.applyFlag((DeviceInfoManager) target, flag);
                return;
            default:
                InAppController.onFlagChanged(flag, (InAppController) target);
                return;
        }
    }

    /**
     * This constructor fixes kind to 2, the in-app branch.
     */
    public ManagerTaskRunnable(boolean flag, InAppController controller) {
        kind = 2;
        this.flag = flag;
        target = controller;
    }
}
