/*
 * Routes broadcasts to the shared mainManager, and ignores every broadcast while mainManager is
 * null. Delayed-display alarms and push dismissals carry a message id extra and act on that single
 * message. Boot completion and exact-alarm permission changes reschedule all local alarms. The
 * companion builds the one-shot PendingIntents that target this receiver, so the actions and extra
 * keys written there are the ones onReceive reads back. When goAsync() is used, the pending result
 * is handed to localTriggerManager, which must finish it.
 */
package ai.meldavex

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

class Receiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // With no mainManager there is nothing to forward to, so the broadcast is dropped
        // silently.
        val instance = mainManager ?: return
        when (intent?.action) {
            ACTION_DISPLAY_MESSAGE -> {
                instance.logger.d("Receiver.onReceive() -> $ACTION_DISPLAY_MESSAGE")

                val messageId = intent.extras?.getString(KEY_MESSAGE_ID)
                if (messageId == null) {
                    instance.logger.e("Unable to display message, no id found in Intent extras")
                } else {
                    // goAsync keeps the broadcast alive after onReceive returns; onDelayExpired
                    // now owns finishing this result.
                    val pendingResult = goAsync()
                    instance.localTriggerManager.onDelayExpired(messageId, pendingResult)
                }
            }
            ACTION_PUSH_MESSAGE_DISMISSED -> {
                instance.logger.d("Receiver.onReceive() -> $ACTION_PUSH_MESSAGE_DISMISSED")

                val messageId = intent.extras?.getString(KEY_MESSAGE_ID)
                if (messageId == null) {
                    instance.logger.e("Unable to delete message, no id found in Intent extras")
                } else {
                    // The tag may be null, because display intents are built with a null tag.
                    val tag = intent.extras?.getString(KEY_TAG)
                    instance.pushManager.deleteNotificationAsync(messageId, tag)
                }
            }
            ACTION_BOOT_COMPLETED -> {
                instance.logger.d("Receiver.onReceive() -> $ACTION_BOOT_COMPLETED")
                // This runs update before rescheduling, in the same broadcast; the goAsync result
                // goes only to rescheduleAlarms.
                instance.localTriggerManager.update(false)
                instance.localTriggerManager.rescheduleAlarms(goAsync())
            }
            ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_GRANTED -> {
                instance.logger.d("Receiver.onReceive() -> $ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_GRANTED")
                instance.localTriggerManager.rescheduleAlarms(goAsync())
            }
        }
    }

    internal companion object {
        const val ACTION_DISPLAY_MESSAGE = "ai.meldavex.grow.receiver.displayMessage"
        const val ACTION_PUSH_MESSAGE_DISMISSED = "ai.meldavex.grow.receiver.pushMessageDismissed"

        @Suppress("DEPRECATION")
        private const val ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_GRANTED = "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED"
        private const val ACTION_BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED"

        private const val KEY_MESSAGE_ID = "messageId"
        private const val KEY_TAG = "tag"

        /**
         * The action and both extras set here are exactly what onReceive matches and reads.
         */
        @SuppressLint("InlinedApi", "UnspecifiedImmutableFlag")
        private fun createMessagePendingIntent(context: Context?, messageId: String, action: String, tag: String?): PendingIntent {
            val receiverIntent = Intent(context, Receiver::class.java)
            receiverIntent.action = action
            receiverIntent.putExtra(KEY_MESSAGE_ID, messageId)
            receiverIntent.putExtra(KEY_TAG, tag)

            // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
            // is added there. FLAG_ONE_SHOT lets each intent fire once.
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
            } else {
                PendingIntent.FLAG_ONE_SHOT
            }

            // Using the message id hash as request code keeps the PendingIntents of different
            // messages apart. The display and dismiss intents for one id still differ by action.
            return PendingIntent.getBroadcast(context, messageId.hashCode(), receiverIntent, flag)
        }

        internal fun createDisplayMessagePendingIntent(context: Context?, messageId: String): PendingIntent {
            return createMessagePendingIntent(context, messageId, ACTION_DISPLAY_MESSAGE, null)
        }

        internal fun createPushMessageDismissedPendingIntent(
            context: Context?,
            messageId: String,
            tag: String?
        ): PendingIntent {
            return createMessagePendingIntent(context, messageId, ACTION_PUSH_MESSAGE_DISMISSED, tag)
        }
    }
}
