/*
 * Runs one of three DeviceInfoManager inner runnables, send info, shutdown or schedule send info,
 * chosen by the kind code given at construction, so a single Runnable type can be queued for each
 * task.
 */
package ai.meldavex.device;

public final class DeviceInfoManagerRunnable implements Runnable {
    public final int kind;
    public final DeviceInfoManager deviceInfoManager;

    public DeviceInfoManagerRunnable(DeviceInfoManager deviceInfoManager, int kind) {
        this.kind = kind;
        this.deviceInfoManager = deviceInfoManager;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                deviceInfoManager.new RunnableSendInfo(deviceInfoManager).run();
                return;
            case 1:
                deviceInfoManager.new RunnableShutdown(deviceInfoManager).run();
                return;
            // Any kind other than 0 or 1 schedules the send instead of running it directly.
            default:
                deviceInfoManager.new RunnableScheduleSendInfo(deviceInfoManager).run();
                return;
        }
    }
}
