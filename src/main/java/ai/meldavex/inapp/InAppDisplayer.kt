/*
 * Shows one in-app message at a time by launching InAppActivity and keeping its id, callbacks and
 * activity until the message closes, fails or is dismissed. display, setActivity, setError,
 * resetActivity, dismiss and close each post their work to a main-looper Handler, so those state
 * changes run in order on the UI thread. display records the id and callbacks and starts the
 * activity, and setActivity then links the activity. close, dismiss or setError ends the message
 * through clearState, after which a new display is accepted.
 */
package ai.meldavex.inapp

import ai.meldavex.campaign.DispatchRunnable
import ai.meldavex.util.Logger
import android.content.Context
import android.os.Handler
import android.os.Looper

internal class InAppDisplayer(var logger: Logger? = null, val context: Context) {

    /**
     * The accessors are synchronized so this id can be read from any thread. A non-null value
     * blocks every new display until clearState resets it.
     */
    @get:Synchronized
    @set:Synchronized
    var currentlyDisplayedMessage: String? = null
    private var inAppActivity: InAppActivity? = null
    private var messageDisplayed: (() -> Unit)? = null
    private var messageClosed: (() -> Unit)? = null
    private var messageError: ((String) -> Unit)? = null
    /**
     * Bound to the main looper so every posted task runs one after another on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun display(
        messageId: String,
        onMessageDisplayed: (() -> Unit),
        onMessageClosed: (() -> Unit),
        onMessageError: ((String) -> Unit)
    ) {
        handler.post {
            // The check runs inside the post, so with two display calls the second is rejected
            // with an error log while the first is still shown, and its callbacks are never
            // invoked.
            if (currentlyDisplayedMessage != null) {
                logger?.e("message $currentlyDisplayedMessage is already displayed")
                return@post
            }

            logger?.d("Displaying message $messageId")
            currentlyDisplayedMessage = messageId
            messageClosed = onMessageClosed
            messageDisplayed = onMessageDisplayed
            messageError = onMessageError

            try {
                // A launch failure goes straight to the onMessageError passed in, carrying the
                // throwable's text.
                InAppActivity.startActivity(context)
            } catch (e: Throwable) {
                onMessageError.invoke(e.toString())
            }
        }
    }

    fun setActivity(activity: InAppActivity, animated: Boolean) {
        // Ignored when no message is pending. The displayed callback fires only when animated is
        // true.
        handler.post {
            if (currentlyDisplayedMessage == null) {
                logger?.d("No message to set displayed")
                return@post
            }

            logger?.d("Setting Activity on InAppDisplayer")
            inAppActivity = activity
            if (animated) {
                messageDisplayed?.invoke()
            }
        }
    }

    fun setError(errorDescription: String) {
        handler.post(DispatchRunnable(this, 4, errorDescription))
    }

    fun resetActivity(activity: InAppActivity) {
        handler.post(DispatchRunnable(activity, 5, this))
    }

    fun dismiss(done: ((String) -> Unit)) {
        handler.post(DispatchRunnable(this, 6, done))
    }

    // executed on main thread, after the activity closed for dismiss
    fun runDismissDone(message: String, done: ((String) -> Unit)) {
        // State is cleared before done runs, so done may start the next display.
        clearState()
        done.invoke(message)
    }

    fun close() {
        handler.post {
            val message = currentlyDisplayedMessage

            if (message == null) {
                logger?.d("No message to close")
                return@post
            }

            logger?.d("Closing message $message")

            // Without an activity the close is dropped and the message stays marked as displayed.
            val inAppActivity = inAppActivity ?: run {
                logger?.d("Cannot close message $message because InAppActivity is null")
                return@post
            }

            inAppActivity.requestToClose(message) {
                // The completion is posted back to the main handler before runCloseDone touches
                // state.
                handler.post { runCloseDone() }
            }
        }
    }

    // executed on main thread, after the activity closed for close
    fun runCloseDone() {
        // messageClosed runs before clearState, so it can still read the current id.
        messageClosed?.invoke()
        clearState()
    }

    private fun clearState() {
        logger?.d("Clearing InAppDisplayer state")
        currentlyDisplayedMessage = null
        messageClosed = null
        messageDisplayed = null
        messageError = null
        inAppActivity = null
    }

    // The bodies of the main-looper tasks, run by DispatchRunnable.
    companion object {
        @JvmStatic
        fun setErrorAction(displayer: InAppDisplayer, errorDescription: String) {
            // An error with no pending message is only logged. Otherwise messageError fires and
            // then state is cleared.
            if (displayer.currentlyDisplayedMessage == null) {
                displayer.logger?.d("No message to set error on")
                return
            }

            displayer.messageError?.invoke(errorDescription)
            displayer.clearState()
        }

        @JvmStatic
        fun resetActivityAction(activity: InAppActivity, displayer: InAppDisplayer) {
            // Only the activity currently linked is unlinked, so a stale activity going away
            // cannot detach a newer one.
            if (activity == displayer.inAppActivity) {
                displayer.inAppActivity = null
            }
        }

        @JvmStatic
        fun dismissAction(displayer: InAppDisplayer, done: ((String) -> Unit)) {
            val message = displayer.currentlyDisplayedMessage

            if (message == null) {
                displayer.logger?.d("No message to dismiss")
                return
            }

            displayer.logger?.d("Dismissing message $message")

            // Unlike close, a missing activity still ends the dismissal: state is cleared and done
            // receives the message id.
            val inAppActivity = displayer.inAppActivity ?: run {
                displayer.logger?.d("Cannot dismiss message $message because InAppActivity is null")
                displayer.clearState()
                done.invoke(message)
                return
            }

            // The close callback may arrive off the main thread, so hop back before touching state
            inAppActivity.requestToClose(message) {
                displayer.handler.post { displayer.runDismissDone(message, done) }
            }
        }
    }
}
