/*
 * Shows the Android POST_NOTIFICATIONS prompt on behalf of the Grow SDK and reports the outcome
 * back to it. On creation it finishes at once unless the SDK is initialized and a caller is
 * waiting; otherwise it registers a permission launcher and starts the prompt. The result handler
 * refreshes the device info, records the grant, passes the SDK's own notification status to the
 * waiting callback and closes the activity. The launcher is unregistered when the activity is
 * destroyed.
 */
package ai.meldavex.device;

import ai.meldavex.Grow;
import ai.meldavex.GrowKt;
import ai.meldavex.MainManager;

import android.Manifest;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import contracts.PermissionRequestContract;

public final class RequestNotificationAuthorizationActivity extends ComponentActivity {
    private ActivityResultLauncher<String> requestNotificationPermission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If Grow was not initialized, or there is no pending request authorization callback,
        // then this Activity should not be used / should be finished
        if (finishIfNeeded()) {
            return;
        }
        // Registration has to happen in onCreate, before the activity is started, as the AndroidX
        // result API requires; the result is routed to onPermissionResult.
        requestNotificationPermission =
                registerForActivityResult(new PermissionRequestContract(0), granted -> onPermissionResult(this, granted));
        // After recreation the prompt is not launched again; the pending result is delivered to
        // the launcher registered just above.
        if (savedInstanceState == null) {
            // Activity was not re-created
            GrowKt.getMainManager().getLogger().d("Requesting to display the POST_NOTIFICATIONS permission prompt");
            if (requestNotificationPermission != null) {
                requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    /**
     * The refresh and the grant update are started before the status is read, and finish comes
     * last so the callback always runs before the activity closes.
     */
    public static void onPermissionResult(RequestNotificationAuthorizationActivity activity, Boolean granted) {
        GrowKt.getMainManager().getLogger().d("Received POST_NOTIFICATIONS permission response: " + granted);
        GrowKt.getMainManager().getDeviceInfoManager().setInternalInfoAsync();
        GrowKt.getMainManager().getDeviceInfoManager().updateNotificationPermissionStatusFromPermissionRequestAsync$sdk_release(
                granted
        );
        // The callback gets the SDK's notifications-allowed status, not the raw grant, so a
        // granted permission can still report false.
        boolean growNotificationsAllowed = activity.areGrowNotificationsAllowed();
        GrowKt.getMainManager().getLogger().d("Calling requestNotificationsAuthorization() callback with Grow SDK notifications status: " + growNotificationsAllowed);
        GrowKt.getMainManager().invokeRequestNotificationAuthorizationCallback(
                growNotificationsAllowed
        );
        activity.finish();
    }

    @Override
    public void onDestroy() {
        // The launcher is still null when finishIfNeeded closed the activity before registration.
        if (requestNotificationPermission != null) {
            requestNotificationPermission.unregister();
        }
        super.onDestroy();
    }

    // Finishes the Activity unless the Grow SDK is initialized and a callback is waiting
    private boolean finishIfNeeded() {
        if (Grow.Companion.isInitialized$sdk_release()) {
            MainManager mainManager = GrowKt.getMainManager();
            if (mainManager.hasRequestNotificationAuthorizationCallback()) {
                return false;
            }
        }
        finish();
        return true;
    }

    private boolean areGrowNotificationsAllowed() {
        MainManager mainManager = GrowKt.getMainManager();
        return mainManager.getDeviceInfoManager().getNotificationsAllowed();
    }
}
