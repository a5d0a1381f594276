/*
 * Holds one activity's notification-permission parts, each made lazily. The counter storage is
 * made on first access, and the rationale dialog is built and shown on first access. Agreeing in
 * the dialog asks the system for POST_NOTIFICATIONS through ActivityCompat with a fixed request
 * code, and cancelling only closes the dialog.
 */
package notification;

import android.Manifest;
import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.pooling.PoolSize;

import com.gpshopper.pcrichard.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The notification-permission prompt of one activity: its settings, counters and rationale dialog. */
public final class NotificationPermissionGate {
    public final AppCompatActivity activity;
    public final PoolSize settings;
    public final Lazy<NotificationStorageImpl> storage;
    // Shown on first read; asks for the permission again when the user agrees.
    public final Lazy<AlertDialog> rationaleDialog;

    public NotificationPermissionGate(AppCompatActivity activity, PoolSize settings) {
        this.activity = activity;
        this.settings = settings;
        // Storage is bound to this activity, which NotificationStorageImpl reduces to the
        // application context.
        this.storage = LazyKt.lazy(() -> new NotificationStorageImpl(activity));
        this.rationaleDialog = LazyKt.lazy(() -> {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    // Says why the app asks, before the user is asked again.
                    .setTitle(R.string.notification_rationale_title)
                    .setMessage(R.string.notification_rationale_message)
                    .setPositiveButton(android.R.string.ok, (d, which) -> ActivityCompat.requestPermissions(activity,
                            new String[] {Manifest.permission.POST_NOTIFICATIONS}, 5132116))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            // The show call runs inside the lazy initializer, so reading rationaleDialog again
            // returns the same dialog without showing it a second time.
            dialog.show();
            return dialog;
        });
    }
}
