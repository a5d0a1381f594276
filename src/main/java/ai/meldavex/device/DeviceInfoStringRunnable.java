/*
 * Wraps a DeviceInfoManager and a string so that one Runnable type can run one of three
 * string-taking manager tasks, setting the push token, setting the user id, or updating info with
 * a push token, chosen by the kind code.
 */
package ai.meldavex.device;

public final class DeviceInfoStringRunnable implements Runnable {
    public final int kind;
    public final DeviceInfoManager deviceInfoManager;
    public final String value;

    public DeviceInfoStringRunnable(DeviceInfoManager deviceInfoManager, String token, int kind) {
        this.kind = kind;
        this.deviceInfoManager = deviceInfoManager;
        value = token;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                deviceInfoManager.new RunnableSetPushToken(deviceInfoManager, value).run();
                return;
            case 1:
                deviceInfoManager.new RunnableSetUserId(deviceInfoManager, value).run();
                return;
            // Every kind other than 0 or 1 treats the value as a push token for the info update.
            default:
                deviceInfoManager.new RunnableUpdateInfoWithPushToken(deviceInfoManager, value).run();
                return;
        }
    }
}
