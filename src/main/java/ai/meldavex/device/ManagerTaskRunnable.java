/*
 * Defers a boolean-taking call on either a DeviceInfoManager, updating notification permission
 * status or tracking consent, or an InAppController, setting whether the application is active.
 * The stored kind selects the call and the cast of the shared target field.
 */
package ai.meldavex.device;

import ai.meldavex.inapp.InAppController;

public final class ManagerTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * Callers must pass kind 0 or 1; any other value sends run into the InAppController cast,
     * which fails on a DeviceInfoManager with a ClassCastException.
     */
    public ManagerTaskRunnable(DeviceInfoManager manager, boolean flag, int kind) {
        this.kind = kind;
        target = manager;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((DeviceInfoManager) target).new RunnableUpdateNotificationPermissionStatusAsync((DeviceInfoManager) target, flag).run();
                return;
            case 1:
                ((DeviceInfoManager) target).new RunnableSetTrackingAllowed((DeviceInfoManager) target, flag).run();
                return;
            default:
                ((InAppController) target).runSetApplicationActive(flag);
                return;
        }
    }

    public ManagerTaskRunnable(boolean flag, InAppController controller) {
        kind = 2;
        this.flag = flag;
        target = controller;
    }
}
