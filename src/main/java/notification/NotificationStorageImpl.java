/*
 * Opens the private preferences file notification_permission lazily, when preferences is first
 * read.
 */
package notification;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Keeps the notification prompt's counters (sessions_count, should_ignore_rationale). */
public final class NotificationStorageImpl {
    public final Lazy<SharedPreferences> preferences;

    public NotificationStorageImpl(Context context) {
        // Only the application context is captured, so the lambda does not hold the activity.
        Context app = context.getApplicationContext();
        preferences = LazyKt.lazy(() -> app.getSharedPreferences("notification_permission", Context.MODE_PRIVATE));
    }
}
