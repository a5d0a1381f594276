package ai.meldavex.inapp

import ai.meldavex.event.CampaignEventManager
import ai.meldavex.util.Logger
import ai.meldavex.util.openUrl
import android.content.Context
import android.webkit.JavascriptInterface

/**
 * Custom Javascript interface to provide Javascript bindings.
 */
internal class GrowJavascriptInterface(
    private val messageId: String,
    private val eventManager: CampaignEventManager,
    private val inAppDisplayer: InAppDisplayer,
    private val context: Context,
    private val logger: Logger? = null
) {
    /**
     * Send an action performed by the user to the backend.
     * @param timestamp Timestamp of this action.
     * @param actionId Identifier of the action.
     */
    @JavascriptInterface
    fun sendAction(timestamp: Int, actionId: String?) {
        // A null actionId is only logged; nothing is sent to the backend.
        actionId?.let {
            eventManager.sendCampaignAction(messageId, it, timestamp)
        } ?: logger?.e("No actionId argument passed to JS method sendAction()")
    }

    /**
     * Send a rating action performed by the user to the backend.
     * @param timestamp Timestamp of this action.
     * @param rating Numeric rating to send to the backend.
     */
    @JavascriptInterface
    fun sendRating(timestamp: Int, rating: Int) {
        // Ratings outside 1 to 5, including 0 and negatives, are logged and not sent.
        if (rating in 1..5) {
            eventManager.sendCampaignActionRating(messageId, rating, timestamp)
        } else {
            logger?.e("Rating argument passed to JS method sendRating() should be between 1 and 5")
        }
    }

    /**
     * Send close signal to the backend and close the InApp.
     * @param timestamp Timestamp of this action.
     */
    @JavascriptInterface
    fun sendClose(timestamp: Int) {
        // The close event is sent before the displayer is asked to close.
        eventManager.sendCampaignActionClose(messageId, timestamp)
        inAppDisplayer.close()
    }

    /**
     * Open an URL in the appropriate application and send a click signal to the backend.
     * @param timestamp Timestamp of this action.
     * @param url URL to send the user to.
     */
    @JavascriptInterface
    fun openUrl(timestamp: Int, actionId: String?, url: String?) {
        if (actionId == null) {
            logger?.e("No actionId argument passed to JS method openUrl()")
            return
        } else if (url == null) {
            logger?.e("No url argument passed to JS method openUrl()")
            return
        }

        // The click is recorded before the URL is opened, so it stays sent even when opening
        // fails. That failure is reported as a separate campaign error. Throwable is caught so no
        // failure from opening is thrown back into the JavaScript call.
        eventManager.sendCampaignAction(messageId, actionId, timestamp)
        try {
            url.openUrl(context)
        } catch (e: Throwable) {
            eventManager.sendCampaignError(messageId, "couldn't open url $url")
        }
    }

    /**
     * Close the InApp immediately.
     */
    @JavascriptInterface
    fun closeInApp() {
        inAppDisplayer.close()
    }
}
