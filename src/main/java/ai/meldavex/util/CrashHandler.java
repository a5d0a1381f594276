/*
 * Records an application crash with the event and device managers when an uncaught exception
 * reaches the default handler, then passes the exception to the default handler that was installed
 * before. Constructing an instance installs it process-wide. shutdown puts the earlier handler
 * back and drops both managers, so any later call records nothing.
 */
package ai.meldavex.util;

import ai.meldavex.device.DeviceInfoManager;
import ai.meldavex.event.EventManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private EventManager eventManager;
    private DeviceInfoManager deviceInfoManager;
    private final Thread.UncaughtExceptionHandler oldDefaultHandler;

    public CrashHandler() {
        this((EventManager) null, (DeviceInfoManager) null, 3, (DefaultConstructorMarker) null);
    }

    public CrashHandler(EventManager eventManager, DeviceInfoManager deviceInfoManager) {
        this.eventManager = eventManager;
        this.deviceInfoManager = deviceInfoManager;
        // The previous default is captured before it is replaced so crashes can still be chained
        // to it.
        this.oldDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public CrashHandler(EventManager eventManager, DeviceInfoManager deviceInfoManager, int i, DefaultConstructorMarker marker) {
        // Bit 1 of the mask drops the event manager and bit 2 drops the device info manager.
        this((i & 1) != 0 ? null : eventManager, (i & 2) != 0 ? null : deviceInfoManager);
    }

    public final EventManager getEventManager() {
        return eventManager;
    }

    public final void setEventManager(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    public final DeviceInfoManager getDeviceInfoManager() {
        return deviceInfoManager;
    }

    public final void setDeviceInfoManager(DeviceInfoManager deviceInfoManager) {
        this.deviceInfoManager = deviceInfoManager;
    }

    public final synchronized void shutdown() {
        // With no earlier handler, the default stays set to this instance, which records nothing
        // once the fields below are cleared.
        if (oldDefaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(this.oldDefaultHandler);
        }

        eventManager = null;
        deviceInfoManager = null;
    }

    @Override
    public synchronized void uncaughtException(Thread t, Throwable e) {
        EventManager eventManager = this.eventManager;
        if (eventManager != null) {
            eventManager.saveApplicationCrashed();
        }

        DeviceInfoManager deviceInfoManager = this.deviceInfoManager;
        if (deviceInfoManager != null) {
            deviceInfoManager.setHasCrashed();
        }

        // Forwarding comes last so the crash is recorded before the earlier handler acts on it.
        if (oldDefaultHandler != null) {
            oldDefaultHandler.uncaughtException(t, e);
        }

    }
}
