/*
 * Coordinates in-app campaign messages. It queues pending message ids, downloads and unpacks each
 * message's asset archive into an external cache folder, hands the message to InAppDisplayer, and
 * reports display, dismissal and error events. Public entry points post run* work to one
 * HandlerThread, so the message stack, the pause and scheduled flags and the blocking asset
 * download run one at a time in post order. The id of the message on screen is kept in
 * SharedPreferences, so a new instance built on the same preferences reads it back. While an id is
 * stored, automatic display is blocked until a close, error or dismissal clears it. shutdown drops
 * queued work, deletes assets and stops the thread.
 */
package ai.meldavex.inapp

import ai.meldavex.campaign.CampaignManager
import ai.meldavex.campaign.LocalTriggerManager
import ai.meldavex.event.CampaignEventManager
import ai.meldavex.grow.R
import ai.meldavex.network.RequestManager
import ai.meldavex.util.Logger
import ai.meldavex.util.NetworkStateMonitor
import ai.meldavex.util.Unzipper
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.CountDownLatch

/**
 * didDisplayScheduledMessage, isDisplayingPaused and isApplicationActive seed the gates that
 * displayPendingMessage checks before showing a message; displayedMessageId, when given,
 * overwrites the id stored in sharedPreferences.
 */
internal open class InAppController(
    open val inAppDisplayer: InAppDisplayer,
    private val sharedPreferences: SharedPreferences? = null,
    private var didDisplayScheduledMessage: Boolean = false,
    private var isDisplayingPaused: Boolean = false,
    private var isApplicationActive: Boolean = false,
    displayedMessageId: String? = null,
    logger: Logger? = null,
    var requestManager: RequestManager? = null,
    var eventManager: CampaignEventManager? = null,
    var campaignManager: CampaignManager? = null,
    var localTriggerManager: LocalTriggerManager? = null,
    private val context: Context? = null,
    var networkStateMonitor: NetworkStateMonitor? = null
) {

    /**
     * Raised by downloadAssets when there is no connection or the fetch, unzip or save step fails;
     * callers catch it as Throwable and report it through sendCampaignError.
     */
    class DownloadAssetsException(description: String) : Exception(description)

    companion object {
        /**
         * Preference key holding the id of the message on screen; read and written only through
         * currentlyDisplayedMessage.
         */
        private const val KEY_CURRENTLY_DISPLAYED_MESSAGE = "currentlyDisplayedMessage"
        /**
         * Folder name under the context's external cache directory that holds one sub-folder per
         * message.
         */
        const val INAPP_DIRECTORY_NAME = "grow_inapps"
    }

    /**
     * The constructor value goes straight to the backing field, so the setter runs, and the
     * displayer gets the logger, only on later assignments such as the null set in runShutdown.
     */
    var logger: Logger? = logger
        set(value) {
            field = value
            inAppDisplayer.logger = field
        }

    /**
     * Ids waiting to be shown; only displayPendingMessage touches it, and that is reached only
     * from run* methods on the handler thread.
     */
    private val inAppMessageStack = mutableListOf<String>()

    /**
     * Backed solely by SharedPreferences: with no preferences the setter does nothing and the
     * getter returns null, so no message ever counts as on screen. Setting null stores null, which
     * the editor treats as removing the key.
     */
    private var currentlyDisplayedMessage: String?
        set(value) {
            sharedPreferences?.edit()?.putString(KEY_CURRENTLY_DISPLAYED_MESSAGE, value)?.apply()
        }
        get() {
            return sharedPreferences?.getString(KEY_CURRENTLY_DISPLAYED_MESSAGE, null)
        }

    /**
     * Recomputed on each read, creating the folder when it is missing; null when there is no
     * context.
     */
    private val inappsDirectory: File?
        get() {
            return context?.let {
                val inappsDirFile = File(it.externalCacheDir, INAPP_DIRECTORY_NAME)
                if (!inappsDirFile.exists()) {
                    inappsDirFile.mkdirs()
                }

                inappsDirFile
            }
        }

    /**
     * Bound to the looper of the thread started in init; posted tasks run there in FIFO order,
     * except shutdown's front-of-queue post.
     */
    private val handler: Handler

    init {
        // The thread is started first because the Handler needs its looper.
        val thread = HandlerThread("GrowInAppThread")
        thread.start()
        handler = Handler(thread.looper)

        // A given id replaces the stored one; otherwise the id left in preferences by an earlier
        // instance is kept and passed to the displayer below.
        displayedMessageId?.let {
            currentlyDisplayedMessage = it
        }
        inAppDisplayer.currentlyDisplayedMessage = currentlyDisplayedMessage
    }

    fun shutdown() {
        // Posted to the front so it runs before any queued display work, which runShutdown then
        // removes.
        handler.postAtFrontOfQueue { runShutdown() }
    }

    fun setApplicationActive(isApplicationActive: Boolean) {
        // Repeated values are ignored. The field is set on the caller's thread right away, so
        // forceDisplayMessage sees the new value before the posted task runs.
        if (this.isApplicationActive == isApplicationActive) {
            return
        }

        this.isApplicationActive = isApplicationActive
        handler.post { runSetApplicationActive(isApplicationActive) }
    }

    fun displayPendingMessageIfNeeded() {
        handler.post { runDisplayPendingMessageIfNeeded() }
    }

    fun resumeDisplaying() {
        handler.post { runResumeDisplaying() }
    }

    fun checkCampaignDismissed() {
        handler.post { runCheckCampaignDismissed() }
    }

    fun displayPendingMessageAsync() {
        handler.post { runDisplayPendingMessageAsync() }
    }

    fun resetDidDisplayMessageAsync() {
        handler.post { runResetDidDisplayMessageAsync() }
    }

    fun pauseDisplaying() {
        handler.post { runPauseDisplaying() }
    }

    open fun forceDisplayMessage(messageId: String) {
        logger?.d("forceDisplayMessage($messageId)")
        // Checked on the caller's thread: while the app is inactive the trigger manager is told
        // the message was not shown and nothing is posted.
        if (!isApplicationActive) {
            logger?.d("In-app message $messageId will not be displayed because application is not active")
            localTriggerManager?.onMessageNotDisplayed(messageId)
            return
        }

        handler.post { runForceDisplayMessage(messageId) }
    }

    private fun displayPendingMessage() {
        logger?.d("displayPendingMessage")

        // Adds every pending id not already held, so repeated calls don't stack duplicates. A
        // popped id that is then not shown comes back only when getPendingInAppMessages lists it
        // again.
        campaignManager?.getPendingInAppMessages()?.let { messages ->
            messages.forEach { message ->
                if (!inAppMessageStack.contains(message.id)) {
                    inAppMessageStack.push(message.id)
                }
            }
        }

        // take messages from the stack until the assets of one could be downloaded
        var lastMessageId: String? = null
        // Each failed download reports an error and drops that id. The loop ends on success
        // through break, or when pop yields null, which leaves lastMessageId null. Example: if the
        // first id popped fails and the second downloads, the second becomes the candidate.
        do {
            lastMessageId = inAppMessageStack.pop()
            if (lastMessageId != null) {
                try {
                    downloadAssets(messageId = lastMessageId)
                    break
                } catch (e: Throwable) {
                    sendCampaignError(
                        lastMessageId,
                        "Unable to download in-app message assets, ${e.message}"
                    )
                }
            }
        } while (lastMessageId != null)

        if (lastMessageId != null) {
            val campaign = campaignManager?.getMessage(lastMessageId)
            // Automatic display needs no message on screen, no scheduled message shown since the
            // last reset, no pause and an active app. A campaign without a trigger counts as
            // scheduled and closes that gate; a missing campaign is shown unscheduled. When the
            // gates are shut, only trigger campaigns go on, through forceDisplayMessage and the
            // checks in runForceDisplayMessage.
            if (!isCurrentlyDisplayingMessage() && !didDisplayScheduledMessage && !isDisplayingPaused && isApplicationActive) {
                displayMessage(
                    lastMessageId,
                    campaign != null && campaign.hasTrigger.not()
                )
            } else if (campaign != null && campaign.hasTrigger) {
                forceDisplayMessage(lastMessageId)
            }
        }
    }

    private fun displayMessage(messageId: String, scheduled: Boolean = true) {
        // A scheduled display keeps the gate closed until resetDidDisplayMessage runs while
        // nothing is on screen.
        if (scheduled) {
            didDisplayScheduledMessage = true
        }

        // Stored before display, so a request arriving meanwhile already sees a message on screen.
        currentlyDisplayedMessage = messageId
        // Close and error each post their cleanup and then another pending-display pass. The
        // handler runs them in that order, so the stored id is already cleared when the next pass
        // checks it.
        inAppDisplayer.display(messageId, {
            setMessageDisplayed(messageId = messageId)
        }, {
            setMessageClosed(messageId = messageId)
            displayPendingMessageAsync()
        }, { errorDescription ->
            setMessageError(messageId = messageId, errorDescription = errorDescription)
            displayPendingMessageAsync()
        })
    }

    private fun resetDidDisplayMessage() {
        // Left set while a message is on screen, so going inactive mid-display keeps the gate
        // closed.
        if (isCurrentlyDisplayingMessage().not()) {
            didDisplayScheduledMessage = false
        }
    }

    /**
     * index.html inside the message folder is the marker that assets are in place.
     */
    private fun doAssetsExists(messageId: String): Boolean {
        return File(getMessageDirectory(messageId), "index.html").exists()
    }

    /**
     * Blocks its thread until the request callback counts the latch down. From the run* paths that
     * is the handler thread, so other posted work waits meanwhile. Returns quietly when assets
     * already exist and throws DownloadAssetsException on any failure.
     */
    fun downloadAssets(messageId: String) {
        if (doAssetsExists(messageId)) {
            logger?.d("Assets already exists for message $messageId")
            return
        }

        // Only an explicit false stops here; without a monitor the request is tried.
        if (networkStateMonitor?.isConnected() == false) {
            throw DownloadAssetsException("no internet connection")
        }

        // Written in the callback and read after await; the latch orders the write before the
        // read.
        var error: String? = null
        val latch = CountDownLatch(1)
        requestManager?.getCampaignAssets(messageId) { file, requestError ->
            if (requestError != null) {
                error = requestError
            } else if (file != null) {
                try {
                    val outputDir = getMessageDirectory(messageId)
                    val unzipper = Unzipper(file.absolutePath, outputDir.absolutePath)
                    val status = unzipper.unzip()
                    if (status) {
                        copyFontsToCampaignAssetsUrl(outputDir)
                    } else {
                        error = "an error occurred while unzipping archive"
                        // Removes a partly unpacked folder so doAssetsExists cannot report it as
                        // ready.
                        clearAssets(messageId)
                    }
                    // The downloaded archive is deleted after the unzip attempt, unless an
                    // exception interrupted that step.
                    file.delete()
                } catch (e: Throwable) {
                    error = "an error occurred while saving assets"
                }
            } else {
                error = "no asset returned"
            }
            latch.countDown()
        }
        latch.await()
        error?.let {
            throw DownloadAssetsException(it)
        }
    }

    open fun getMessageDirectory(messageId: String): File {
        // The id is passed through Unzipper.getSafeFileName before it is used as the folder name.
        return File(inappsDirectory, Unzipper.getSafeFileName(messageId))
    }

    private fun clearAllAssets() {
        inappsDirectory?.walkTopDown()?.forEach {
            it.delete()
        }
    }

    fun clearAssets(messageId: String) {
        // With its contents: File.delete removes only an empty directory.
        getMessageDirectory(messageId).deleteRecursively()
    }

    /**
     * Writes each bundled raw font to outputDir/assets/fonts under a fixed file name, overwriting
     * any file of that name; nothing happens without a context. Called only after a successful
     * unzip, so the fonts sit beside the unpacked message files.
     */
    internal fun copyFontsToCampaignAssetsUrl(outputDir: File) {
        context?.let {
            val fontsDirectory = File(outputDir, "assets/fonts/").apply {
                mkdirs()
            }
            it.resources.openRawResource(R.raw.abrilfatfaceregular).let { inputStream ->
                val file = File(fontsDirectory, "AbrilFatFace-Regular.otf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.alexbrush_regular).let { inputStream ->
                val file = File(fontsDirectory, "AlexBrush-Regular.ttf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.alfaslabone_regular).let { inputStream ->
                val file = File(fontsDirectory, "AlfaSlabOne-Regular.ttf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.architectsdaughter_regular).let { inputStream ->
                val file = File(fontsDirectory, "ArchitectsDaughter-Regular.ttf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.avantgarde_regular).let { inputStream ->
                val file = File(fontsDirectory, "Avantgarde-Regular.otf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.avenirltstd_book).let { inputStream ->
                val file = File(fontsDirectory, "AvenirLTStd-Book.otf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.bigshouldersstencildisplay_regular)
                .let { inputStream ->
                    val file = File(fontsDirectory, "BigShouldersStencilDisplay-Regular.ttf")
                    inputStream.copy(file)
                }

            it.resources.openRawResource(R.raw.caveat_regular).let { inputStream ->
                val file = File(fontsDirectory, "Caveat-Regular.ttf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.chango_regular).let { inputStream ->
                val file = File(fontsDirectory, "Chango-Regular.ttf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.genos_regular).let { inputStream ->
                val file = File(fontsDirectory, "Genos-Regular.ttf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.helvetica).let { inputStream ->
                val file = File(fontsDirectory, "Helvetica.ttf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.lobstertwo_regular).let { inputStream ->
                val file = File(fontsDirectory, "LobsterTwo-Regular.otf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.londrinashadow_regular).let { inputStream ->
                val file = File(fontsDirectory, "LondrinaShadow-Regular.ttf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.luckiestguy_regular).let { inputStream ->
                val file = File(fontsDirectory, "LuckiestGuy-Regular.ttf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.milonga_regular).let { inputStream ->
                val file = File(fontsDirectory, "Milonga-Regular.ttf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.miltonian_regular).let { inputStream ->
                val file = File(fontsDirectory, "Miltonian-Regular.ttf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.montserrat_regular).let { inputStream ->
                val file = File(fontsDirectory, "Montserrat-Regular.otf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.opensans_regular).let { inputStream ->
                val file = File(fontsDirectory, "OpenSans-Regular.ttf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.playfairdisplay_regular).let { inputStream ->
                val file = File(fontsDirectory, "PlayfairDisplay-Regular.ttf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.proximanovaalt_regular).let { inputStream ->
                val file = File(fontsDirectory, "ProximaNovaAlt-Regular.otf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.proximanovaalt_regular).let { inputStream ->
                val file = File(fontsDirectory, "ProximaNovaAlt-Regular.otf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.raleway_regular).let { inputStream ->
                val file = File(fontsDirectory, "Raleway-Regular.ttf")
                inputStream.copy(file)
            }

            it.resources.openRawResource(R.raw.shadowsintolight_regular).let { inputStream ->
                val file = File(fontsDirectory, "ShadowsIntoLight-Regular.ttf")
                inputStream.copy(file)
            }
        }
    }

    private fun InputStream.copy(destinationFile: File) {
        // Copies in 16 KiB chunks until read returns -1, writing only bytesRead each time.
        // Example: a 40,000-byte stream is written as 16,384, 16,384 and 7,232 bytes.
        FileOutputStream(destinationFile).use { output ->
            val buffer = ByteArray(16384)
            var bytesRead: Int
            while (this.read(buffer).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
            }
        }
    }

    private fun setMessageClosed(messageId: String) {
        handler.post { runSetMessageClosed(messageId) }
    }

    private fun markMessageAsShown(messageId: String) {
        // Trigger campaigns are never marked shown, so they can be shown again. An unknown id
        // counts as untriggered.
        val hasTrigger = campaignManager?.getMessage(messageId)?.hasTrigger ?: false
        if (!hasTrigger) {
            campaignManager?.markAsShown(messageId)
        }
    }

    private fun sendCampaignError(messageId: String, errorDescription: String) {
        // With no campaign manager no event is sent. An id already marked as error is skipped, so
        // each message reports at most one error event while that mark lasts.
        val campaignManager = this.campaignManager ?: return
        if (campaignManager.isMarkedAsError(messageId)) {
            return
        }

        eventManager?.sendCampaignError(messageId, errorDescription)
        campaignManager.markAsError(messageId)
    }

    private fun setMessageDisplayed(messageId: String) {
        eventManager?.sendCampaignDisplayed(messageId)
        localTriggerManager?.onMessageDisplayed(messageId)
    }

    private fun setMessageError(messageId: String, errorDescription: String) {
        handler.post { runSetMessageError(messageId, errorDescription) }
    }

    private fun isCurrentlyDisplayingMessage(): Boolean {
        return currentlyDisplayedMessage != null
    }

    // executed on handler thread
    fun runResumeDisplaying() {
        // Unpausing retries pending messages at once.
        isDisplayingPaused = false
        displayPendingMessage()
    }

    // executed on handler thread
    fun runPauseDisplaying() {
        // Only automatic display checks this flag; forced displays ignore it.
        isDisplayingPaused = true
    }

    // executed on handler thread
    fun runDisplayPendingMessageIfNeeded() {
        displayPendingMessage()
    }

    // executed on handler thread
    fun runResetDidDisplayMessageAsync() {
        resetDidDisplayMessage()
    }

    // executed on handler thread
    fun runCheckCampaignDismissed() {
        // Handles an id still stored as on screen: it is cleared in preferences and in the
        // displayer, reported as dismissed, its assets are removed and it is marked shown. Nothing
        // happens when no id is stored.
        currentlyDisplayedMessage?.let {
            currentlyDisplayedMessage = null
            inAppDisplayer.currentlyDisplayedMessage = null
            eventManager?.sendCampaignDismissed(messageId = it)
            clearAssets(messageId = it)
            markMessageAsShown(it)
        }
    }

    // executed on handler thread
    fun runDisplayPendingMessageAsync() {
        displayPendingMessage()
    }

    // executed on handler thread
    fun runForceDisplayMessage(messageId: String) {
        // A failed download reports an error and tells the trigger manager the message was not
        // shown.
        try {
            downloadAssets(messageId)
        } catch (e: Throwable) {
            sendCampaignError(messageId, "Unable to download landing page assets, ${e.message}")
            localTriggerManager?.onMessageNotDisplayed(messageId = messageId)
            return
        }

        if (isCurrentlyDisplayingMessage()) {
            // A message the campaign manager knows is refused while another is on screen. The run
            // branch is taken when the ?.let chain yields null, for example when getMessage
            // returns null. It dismisses the current message and, in the dismiss callback, closes
            // it out as runCheckCampaignDismissed does before showing the new one unscheduled.
            campaignManager?.getMessage(messageId)?.let {
                logger?.d("In-app message $messageId will not be displayed because another in-app is currently displayed")
                localTriggerManager?.onMessageNotDisplayed(messageId)
            } ?: run {
                inAppDisplayer.dismiss {
                    eventManager?.sendCampaignDismissed(messageId = it)
                    clearAssets(messageId = it)
                    markMessageAsShown(it)
                    displayMessage(messageId = messageId, scheduled = false)
                }
            }
        } else {
            // Forced displays never close the scheduled gate.
            displayMessage(messageId = messageId, scheduled = false)
        }
    }

    // executed on handler thread
    fun runSetMessageClosed(messageId: String) {
        // Cleanup for a normal close; the retry pass is posted separately by the close callback in
        // displayMessage.
        currentlyDisplayedMessage = null
        clearAssets(messageId)
        markMessageAsShown(messageId)
    }

    // executed on handler thread
    fun runSetMessageError(messageId: String, errorDescription: String) {
        // Unlike a close, an error does not mark the message shown. It reports an error, at most
        // once per id, and tells the trigger manager the message was not shown.
        currentlyDisplayedMessage = null
        clearAssets(messageId)
        sendCampaignError(messageId, "Unable to display message, $errorDescription")
        localTriggerManager?.onMessageNotDisplayed(messageId)
    }

    // executed on handler thread
    fun runSetApplicationActive(value: Boolean) {
        // Becoming active runs a pending-display pass; becoming inactive reopens the scheduled
        // gate if nothing is on screen.
        if (value) {
            displayPendingMessage()
        } else {
            resetDidDisplayMessage()
        }
    }

    // executed on handler thread
    fun runShutdown() {
        // Assigning logger through its setter also clears the displayer's logger. Nulling the
        // managers turns their later uses here into no-ops.
        logger = null
        localTriggerManager = null
        campaignManager = null
        requestManager = null
        eventManager = null
        networkStateMonitor = null

        // Drops every task still queued, then deletes downloaded assets before the looper quits
        // and the thread ends. Posts made after the quit are not run.
        handler.removeCallbacksAndMessages(null)
        clearAllAssets()
        handler.looper.quit()
    }
}
