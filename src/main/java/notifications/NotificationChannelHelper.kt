/*
 * Looks up the push SDK's channel by its id and guards the call with an API-level check.
 */
package notifications

import ai.meldavex.push.PushManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

// The SDK's own notification channel, or null when it does not exist (or before Android O).
internal object NotificationChannelHelper {
    fun getChannel(notificationManager: NotificationManager): NotificationChannel? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // getNotificationChannel exists from API 26 and returns null for an id that has no
            // channel.
            notificationManager.getNotificationChannel(PushManager.growChannelId)
        } else null
}
