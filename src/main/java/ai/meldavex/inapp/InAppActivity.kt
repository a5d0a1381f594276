/*
 * Shows an in-app message full screen. On creation it takes the displayer's current message,
 * builds a web view with device, campaign and privacy JavaScript bindings, loads that message's
 * index.html and plays the entry effect. On every resume the activity registers itself with the
 * displayer, and on destroy it resets that registration. Closing goes through requestToClose,
 * which stores a callback that finish runs once, either after the exit animation ends or straight
 * away when there is no exit effect.
 */
package ai.meldavex.inapp

import ai.meldavex.getMainManager
import ai.meldavex.util.Logger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation

internal class InAppActivity : Activity(), Animation.AnimationListener {

    private var messageId : String? = null
    private var inAppDisplayer : InAppDisplayer? = null
    private var logger : Logger? = null
    private var inAppContentView : InAppContentView? = null
    private var closeDone : (() -> Unit)? = null
    private var shouldSendDisplayedEvent = true

    /**
     * Closes the activity for the given message, applying the exit effect if there is one.
     * [done] is invoked once the activity finishes.
     */
    fun requestToClose(messageId : String, done : (() -> Unit)) {
        // A close request for any other message is ignored, so a stale request cannot end the
        // message now on screen.
        if (messageId != this.messageId) {
            logger?.e("Attempt to close InAppActivity for message $messageId while the current message is ${this.messageId}")
            return
        }

        closeDone = done
        // A false result means no exit animation will run, so finish is called here; otherwise
        // onAnimationEnd calls finish. When the content view is null the comparison is false and
        // nothing finishes here.
        if (inAppContentView?.applyExitEffect(this, this) == false) {
            finish()
        }
    }

    @Suppress("DEPRECATION")
    private fun immersiveDisplaying() {
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    override fun onAnimationRepeat(animation: Animation) {
        logger?.d("onAnimationRepeat")
    }

    override fun onAnimationEnd(animation: Animation) {
        logger?.d("onAnimationEnd")
        // Reaching the end of the exit animation is what finishes the activity and so runs the
        // stored close callback.
        finish()
    }

    override fun onAnimationStart(animation: Animation) {
        logger?.d("onAnimationStart")
    }

    override fun onBackPressed() {
        // Back is first offered to the content view; only when goBackIfPossible reports false is
        // the message dismissed and the controller asked to check the dismissal.
        if (inAppContentView?.goBackIfPossible() == false) {
            inAppDisplayer?.dismiss { getMainManager()?.inAppController?.checkCampaignDismissed() }
        }
    }

    override fun finish() {
        // Zero for both animations suppresses the default window transition, leaving only the
        // content view's own effects.
        overridePendingTransition(0, 0)
        closeDone?.invoke()
        // Clearing the callback stops a second finish from running it again, and clearing
        // messageId makes later requestToClose calls be rejected.
        closeDone = null
        messageId = null
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val deviceInfoManager = getMainManager()?.deviceInfoManager
        val campaignEventManager = getMainManager()?.campaignEventManager
        val eventManager = getMainManager()?.eventManager
        val inAppController = getMainManager()?.inAppController
        logger = getMainManager()?.logger
        inAppDisplayer = getMainManager()?.inAppController?.inAppDisplayer
        messageId = inAppDisplayer?.currentlyDisplayedMessage
        // Restored state replaces the default of true, so a recreated activity keeps the false
        // value set on its first resume and does not resend the displayed event.
        shouldSendDisplayedEvent = savedInstanceState?.getBoolean(KEY_SHOULD_SEND_DISPLAYED) ?: true

        if (messageId != null) {
            if (deviceInfoManager != null &&
                campaignEventManager != null &&
                inAppController != null &&
                eventManager != null
            ) {
                val contentView = WebView(
                    this,
                    DeviceJavascriptInterface(deviceInfoManager, logger),
                    GrowJavascriptInterface(
                        messageId!!,
                        campaignEventManager,
                        inAppController.inAppDisplayer,
                        this,
                        logger
                    ),
                    PrivacyJavascriptInterface(eventManager, deviceInfoManager),
                    logger
                )
                InAppContentView(this, contentView).apply {
                    this@InAppActivity.setContentView(this)
                    this.loadUrl("file:///${inAppController.getMessageDirectory(messageId!!)}/index.html")
                    this.applyEntryEffect(this@InAppActivity)
                }.run {
                    inAppContentView = this
                    logger?.d("InAppActivity created for message $messageId")
                    // Returning here skips the error path below, which only runs when no view
                    // could be built.
                    return
                }
            } else {
                // Execution then continues below, so the no-current-message error is also set and
                // the activity finishes.
                inAppDisplayer?.setError("SDK is not properly initialised")
            }
        }

        inAppDisplayer?.setError("InAppDisplayer has no current message")
        finish()
    }

    override fun onDestroy() {
        logger?.d("InAppActivity destroyed for message $messageId")
        inAppDisplayer?.resetActivity(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        logger?.d("InAppActivity resumed for message $messageId")
        // The displayer learns of the activity on every resume, but the flag is true only until
        // the first resume completes.
        inAppDisplayer?.setActivity(this, shouldSendDisplayedEvent)
        immersiveDisplaying()
        // The displayed event is not sent again when the activity is recreated or resumed
        shouldSendDisplayedEvent = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_SHOULD_SEND_DISPLAYED, shouldSendDisplayedEvent)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val KEY_SHOULD_SEND_DISPLAYED = "shouldSendDisplayedEvent"

        fun startActivity(context : Context) {
            val intentActivity = Intent(context, InAppActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start this screen.
            intentActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intentActivity)
        }
    }
}
