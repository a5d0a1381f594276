/*
 * Routes the SDK's network calls through two background HandlerThreads, one for protocol requests
 * and one for downloads, and keeps the server configuration in SharedPreferences. The campaign,
 * event, attribute, device info and initialize entry points first refuse work when offline or
 * inside a server-imposed wait. They then resolve the server domain through getConfiguration,
 * which answers from the cache while it is under four hours old and otherwise posts a
 * configuration fetch on the protocol thread. With a domain known, they build a Request and post
 * it to the thread matching its type, where processRequest sends it, records any wait the server
 * asked for and reports the result. shutdown must be the last call, as it quits both threads.
 */
package ai.meldavex.network

import ai.meldavex.Configuration
import ai.meldavex.attribute.Attribute
import ai.meldavex.campaign.DispatchRunnable
import ai.meldavex.device.MultiTaskRunnable
import ai.meldavex.device.DeviceInfo
import ai.meldavex.event.Event
import ai.meldavex.util.BlacklistManager
import ai.meldavex.util.Logger
import ai.meldavex.util.NetworkStateMonitor
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import android.util.DisplayMetrics
import android.view.WindowManager
import java.util.Date
import java.util.Locale
import org.json.JSONException

/**
 * sharedPreferences and context are optional: without preferences nothing is persisted and every
 * cached value reads as null or its default, and without context the screen density falls back to
 * 3.
 */
internal open class RequestManager(
    configuration: Configuration,
    private val sharedPreferences: SharedPreferences? = null,
    var blacklistManager: BlacklistManager? = null,
    private val requestSender: RequestSender,
    logger: Logger? = null,
    private val context: Context? = null,
) {
    companion object {
        const val ERROR_FAILED_TO_RETRIEVE_CONFIGURATION = "failed to retrieve configuration"

        /**
         * Four hours in milliseconds (14,400,000); a fetched configuration counts as fresh until
         * configurationLastUpdatedAt plus this value.
         */
        const val DELAY_CONFIGURATION_LIFETIME = 1000 * 60 * 60 * 4L
        /**
         * Used when the domain settings change at startup and as the stored default; the debug log
         * prints it with an s suffix.
         */
        const val DEFAULT_APP_LAUNCH_TIME_OUT = 120
        const val ERROR_INTERNAL_SERVER_ERROR = "internal server error"
        const val ERROR_NO_INTERNET_CONNECTION = "no internet connection"
        const val ERROR_NO_SERVER_RESPONSE = "no server response"
        const val ERROR_REQUEST_NOT_ALLOWED = "request not allowed"
        const val KEY_APP_LAUNCH_TIME_OUT = "appLaunchTimeOut"
        const val KEY_CONFIGURATION_DOMAIN = "configurationDomain"
        const val KEY_CONFIGURATION_LAST_UPDATED_AT = "configurationLastUpdatedAt"
        const val KEY_DEVICE_ID = "deviceId"
        const val KEY_DOMAIN = "domain"
        const val KEY_IS_QA_DEVICE = "isQaDevice"
        const val KEY_REQUEST_ALLOWED_FROM = "requestAllowedFrom"
        const val KEY_URL_PROTOCOL = "urlProtocol"
        // Most bytes of items (events, attributes) in one request body; the rest wait for the
        // next send.
        const val MAX_REQUEST_SIZE = 512 * 1024

        // DispatchRunnable and MultiTaskRunnable run these on the handler threads.
        @JvmStatic
        fun runEnqueueSendRequest(requestManager: RequestManager, request: Request) {
            requestManager.processRequest(request, requestManager.requestSender)
        }

        @JvmStatic
        @JvmName("runRequest")
        fun runGetConfiguration(
            requestManager: RequestManager,
            configurationDomain: String,
            urlProtocol: String,
            callback: (String?, String?) -> Unit
        ) {
            // Re-checked here because an earlier fetch queued on the same thread may have stored a
            // fresh domain while this one waited, which saves a second fetch.
            val domain = requestManager.checkServerDomain()
            if (domain != null) {
                callback.invoke(domain, null)
                return
            }

            // The lambda parses the JSON configuration; parse failures reach callback as an error
            // string rather than as an exception.
            val configurationRequest = ConfigurationRequest(
                configurationDomain,
                urlProtocol
            ) { configuration, error ->
                if (error != null) {
                    callback.invoke(null, error)
                } else if (configuration == null) {
                    callback.invoke(
                        null,
                        "no configuration response"
                    )
                } else {
                    runCatching {
                        // getString throws when domain is missing, which the enclosing runCatching
                        // turns into the parse error before anything is stored.
                        val domain = configuration.getString(KEY_DOMAIN)
                        // Only the presence of the key is checked, not its value.
                        val isQaDevice = configuration.has(KEY_IS_QA_DEVICE)
                        requestManager.serverDomain = domain
                        requestManager.isQaDevice = isQaDevice
                        // Stamping the time after storing the domain makes checkServerDomain
                        // return this domain for the next four hours, so later getConfiguration
                        // calls skip the fetch.
                        requestManager.configurationLastUpdatedAt = Date()

                        requestManager.blacklistManager?.updateAndSave(configuration)

                        // Checking what the server sends as appLaunchTimeOut and saving it if it's valid
                        var appLaunchTimeOut: Int? = null
                        // A missing or non-integer value leaves the stored timeout as it was.
                        if (configuration.has(KEY_APP_LAUNCH_TIME_OUT)) {
                            try {
                                appLaunchTimeOut = configuration.getInt(KEY_APP_LAUNCH_TIME_OUT)
                                requestManager.appLaunchTimeOut = appLaunchTimeOut!!
                            } catch (e: JSONException) {
                                requestManager.logger?.e(
                                    "appLaunchTimeOut should be an integer",
                                )
                            }
                        }

                        runCatching {
                            // The domain, flag and timestamp are already saved when the callback
                            // runs, so work it starts can use the cached configuration.
                            callback.invoke(domain, null)
                            requestManager.logger?.d(
                                """
                            -----------------------------------------------------
                            [Server Configuration]
                            Domain: $domain
                            Is QA device: $isQaDevice
                            App launch time out: ${appLaunchTimeOut ?: DEFAULT_APP_LAUNCH_TIME_OUT}s
                            -----------------------------------------------------
                        """.trimIndent()
                            )
                        }.onFailure {
                            callback.invoke(null, "unable to parse configuration response")
                        }
                    }.onFailure {
                        callback.invoke(null, "unable to parse configuration response")
                    }
                }
            }

            // Sends on the current thread instead of queueing, and like every processed request
            // also applies any wait time the response sets.
            requestManager.processRequest(configurationRequest, requestManager.requestSender)
        }

        /**
         * Dropping logger and networkStateMonitor also clears them in requestSender through their
         * setters.
         */
        private fun runShutdown(requestManager: RequestManager) {
            requestManager.networkStateMonitor = null
            requestManager.logger = null
            requestManager.blacklistManager = null

            // Pending runnables are removed, so their callbacks never run; after quit, posts to
            // either handler are not delivered, so calls made after shutdown get no callback.
            requestManager.clearRequestQueues()

            requestManager.handlerProtocol.looper.quit()
            requestManager.handlerDownload.looper.quit()
        }
    }

    /**
     * Reassigning also sets requestSender.logger; the constructor value is stored without passing
     * through the setter.
     */
    var logger: Logger? = logger
        set(value) {
            field = value
            requestSender.logger = value
        }
    /**
     * Null until assigned; while null, checkRequestAuthorizationError skips the connectivity
     * check.
     */
    var networkStateMonitor: NetworkStateMonitor? = null
        set(value) {
            field = value
            requestSender.networkStateMonitor = value
        }
    private val handlerDownload: Handler
    private val handlerProtocol: Handler
    private val isTestModeEnabled: Boolean

    /**
     * This and the properties below read and write SharedPreferences under the instance lock with
     * no separate in-memory copy; apply updates the preferences in memory at once and writes to
     * disk in the background, so a read right after a write sees the new value.
     */
    private var configurationDomain: String?
        @Synchronized get() = sharedPreferences?.getString(KEY_CONFIGURATION_DOMAIN, null)
        @Synchronized set(domain) {
            sharedPreferences?.edit()?.putString(KEY_CONFIGURATION_DOMAIN, domain)?.apply()
        }
    /**
     * Epoch milliseconds before which requests are refused; rewritten by each processed request,
     * and null removes the key.
     */
    var requestAllowedFrom: Date?
        @Synchronized get() = sharedPreferences?.let { sp ->
            if (sp.contains(KEY_REQUEST_ALLOWED_FROM)) {
                Date(
                    sp.getLong(
                        KEY_REQUEST_ALLOWED_FROM,
                        0
                    )
                )
            } else {
                null
            }
        }
        @Synchronized private set(date) {
            (if (date != null) {
                sharedPreferences?.edit()?.putLong(KEY_REQUEST_ALLOWED_FROM, date.time)
            } else {
                sharedPreferences?.edit()?.remove(KEY_REQUEST_ALLOWED_FROM)
            })?.apply()
        }
    private var urlProtocol: String?
        @Synchronized get() = sharedPreferences?.getString(
            KEY_URL_PROTOCOL,
            null
        )
        @Synchronized set(urlProtocol) {
            sharedPreferences?.edit()?.putString(KEY_URL_PROTOCOL, urlProtocol)?.apply()
        }

    /**
     * Time of the last successful configuration parse; with DELAY_CONFIGURATION_LIFETIME it
     * decides whether the cached domain is still used.
     */
    var configurationLastUpdatedAt: Date?
        @Synchronized get() = sharedPreferences?.let { sp ->
            if (sp.contains(KEY_CONFIGURATION_LAST_UPDATED_AT)) {
                Date(
                    sp.getLong(
                        KEY_CONFIGURATION_LAST_UPDATED_AT,
                        0
                    )
                )
            } else {
                null
            }
        }
        @Synchronized private set(date) {
            (if (date != null) {
                sharedPreferences?.edit()?.putLong(KEY_CONFIGURATION_LAST_UPDATED_AT, date.time)
            } else {
                sharedPreferences?.edit()?.remove(KEY_CONFIGURATION_LAST_UPDATED_AT)
            })?.apply()
        }

    /**
     * Falls back to DEFAULT_APP_LAUNCH_TIME_OUT both when preferences are absent and when no value
     * was stored.
     */
    var appLaunchTimeOut: Int
        @Synchronized get() = sharedPreferences?.getInt(
            KEY_APP_LAUNCH_TIME_OUT,
            DEFAULT_APP_LAUNCH_TIME_OUT
        ) ?: DEFAULT_APP_LAUNCH_TIME_OUT
        @Synchronized set(value) {
            sharedPreferences?.edit()?.putInt(KEY_APP_LAUNCH_TIME_OUT, value)?.apply()
        }

    @get:JvmName("isQaDevice\$sdk_release")
    internal var isQaDevice: Boolean
        @Synchronized get() = sharedPreferences?.let { sp ->
            if (sp.contains(KEY_IS_QA_DEVICE)) {
                sp.getBoolean(KEY_IS_QA_DEVICE, false)
            } else {
                false
            }
        } ?: false
        /**
         * Pushed into requestSender before persisting; init repeats this so requestSender starts
         * with the stored flag.
         */
        @Synchronized set(value: Boolean) {
            requestSender.setIsQaDevice(value)
            sharedPreferences?.edit()?.putBoolean(KEY_IS_QA_DEVICE, value)?.apply()
        }

    /**
     * The domain requests are sent to, taken from the configuration response; it is used only
     * while checkConfigurationDomain reports the configuration fresh.
     */
    private var serverDomain: String?
        @Synchronized get() = sharedPreferences?.getString(
            KEY_DOMAIN,
            null
        )
        @Synchronized set(domain) {
            sharedPreferences?.edit()?.putString(KEY_DOMAIN, domain)?.apply()
        }

    init {
        // Protocol requests, configuration fetches and shutdown share this thread, so they run one
        // at a time in posting order; downloads use their own thread and do not wait behind them.
        handlerProtocol = HandlerThread("GrowRequestProtocolThread").apply {
            start()
        }.let { handlerThread ->
            Handler(handlerThread.looper)
        }

        handlerDownload = HandlerThread("GrowRequestDownloadThread").apply {
            start()
        }.let { handlerThread ->
            Handler(handlerThread.looper)
        }

        isTestModeEnabled = configuration.isTestModeEnabled ?: false

        // A different configuration domain or URL protocol than the stored one invalidates
        // everything learned from the old server, including any wait time. Example: stored domain
        // a, configuration gives b, so serverDomain and the timestamp are cleared and the next
        // getConfiguration fetches again.
        if (configurationDomain != configuration.configurationDomain ||
            urlProtocol != configuration.urlProtocol
        ) {
            configurationDomain = configuration.configurationDomain
            urlProtocol = configuration.urlProtocol
            serverDomain = null
            configurationLastUpdatedAt = null
            requestAllowedFrom = null
            appLaunchTimeOut = DEFAULT_APP_LAUNCH_TIME_OUT
        }

        requestSender.setIsQaDevice(isQaDevice)
    }

    // Campaigns

    open fun getCampaignAssets(messageId: String, callback: (java.io.File?, String?) -> Unit) {
        // Same flow as the other request methods: fail fast with the authorization error, then
        // resolve the domain; the callback below runs on the calling thread when the domain is
        // cached, otherwise later from the posted configuration work.
        checkRequestAuthorizationError()?.let { error ->
            callback.invoke(null, error)
            return
        }

        getConfiguration { domain, error ->
            val urlProtocol = urlProtocol
            when {
                error != null -> callback.invoke(
                    null,
                    "$ERROR_FAILED_TO_RETRIEVE_CONFIGURATION, $error"
                )
                domain != null && urlProtocol != null -> {
                    logger?.d("Getting campaign assets for $messageId")
                    // The caller's callback is handed to the request and not called here.
                    enqueueSendRequest(
                        CampaignAssetsRequest(
                            messageId,
                            domain,
                            urlProtocol,
                            getScreenDensity(),
                            getLanguage(),
                            isTestModeEnabled,
                            callback
                        )
                    )
                }
                else -> callback.invoke(null, ERROR_FAILED_TO_RETRIEVE_CONFIGURATION)
            }
        }
    }

    open fun getCampaigns(callback: (List<ai.meldavex.campaign.Campaign>?, String?) -> Unit) {
        checkRequestAuthorizationError()?.let { error ->
            callback.invoke(null, error)
            return
        }

        getConfiguration { domain, error ->
            val urlProtocol = urlProtocol
            when {
                error != null -> callback.invoke(
                    null,
                    "$ERROR_FAILED_TO_RETRIEVE_CONFIGURATION, $error"
                )
                domain != null && urlProtocol != null -> {
                    logger?.d("Getting campaigns")
                    // Unlike the asset request, this one also receives the logger.
                    enqueueSendRequest(
                        CampaignsRequest(
                            domain,
                            urlProtocol,
                            getScreenDensity(),
                            getLanguage(),
                            isTestModeEnabled,
                            callback,
                            logger
                        )
                    )
                }
                else -> callback.invoke(null, ERROR_FAILED_TO_RETRIEVE_CONFIGURATION)
            }
        }
    }

    // Configuration

    fun getConfiguration(callback: (String?, String?) -> Unit) {
        // A fresh cached domain is answered synchronously without touching either thread.
        checkServerDomain()?.let { domain ->
            callback.invoke(domain, null)
            return
        }

        val configurationDomain = configurationDomain
        // Null means no value was stored at init, or there are no preferences.
        if (configurationDomain == null) {
            callback.invoke(null, "no configuration domain defined")
            return
        }

        val urlProtocol = urlProtocol
        if (urlProtocol == null) {
            callback.invoke(null, "no url protocol defined")
            return
        }

        // Each caller that misses the cache posts its own runnable to the protocol thread, so the
        // callback arrives later.
        handlerProtocol.post(MultiTaskRunnable(this, configurationDomain, urlProtocol, callback))
    }

    fun initialize(callback: (String?) -> Unit) {
        checkRequestAuthorizationError()?.let { error ->
            callback.invoke(error)
            return
        }

        // Folds the outcome into one error string, null meaning a domain is available.
        getConfiguration { domain, error ->
            callback.invoke(
                when {
                    error != null -> "$ERROR_FAILED_TO_RETRIEVE_CONFIGURATION, $error"
                    domain != null -> null
                    else -> ERROR_FAILED_TO_RETRIEVE_CONFIGURATION
                }
            )
        }
    }

    // Events

    open fun sendAttributesAsync(attributes: List<Attribute>, callback: (List<Attribute>, String?) -> Unit) {
        checkRequestAuthorizationError()?.let { error ->
            callback.invoke(emptyList(), error)
            return
        }

        getConfiguration { domain, error ->
            val urlProtocol = urlProtocol
            when {
                error != null -> callback.invoke(
                    emptyList(),
                    "$ERROR_FAILED_TO_RETRIEVE_CONFIGURATION, $error"
                )
                domain != null && urlProtocol != null -> {
                    val attributeRequest = AttributeRequest(
                        domain,
                        urlProtocol,
                        isTestModeEnabled,
                        MAX_REQUEST_SIZE,
                        callback
                    )
                    // Items are added in order until add returns false; that item and all after it
                    // are left out of this request even if a later, smaller one would fit.
                    for (attribute in attributes) {
                        if (!attributeRequest.add(attribute)) {
                            break
                        }
                    }
                    // Enqueued even when no item was accepted or the list was empty.
                    enqueueSendRequest(attributeRequest)
                }
                else -> callback.invoke(emptyList(), ERROR_FAILED_TO_RETRIEVE_CONFIGURATION)
            }
        }
    }

    open fun sendCampaignEventsAsync(events: List<Event>, callback: (List<Event>, String?) -> Unit) {
        checkRequestAuthorizationError()?.let { error ->
            callback.invoke(emptyList(), error)
            return
        }

        getConfiguration { domain, error ->
            val urlProtocol = urlProtocol
            when {
                error != null -> callback.invoke(
                    emptyList(),
                    "$ERROR_FAILED_TO_RETRIEVE_CONFIGURATION, $error"
                )
                domain != null && urlProtocol != null -> {
                    val campaignEventRequest = CampaignEventRequest(
                        domain,
                        urlProtocol,
                        isTestModeEnabled,
                        MAX_REQUEST_SIZE,
                        callback
                    )
                    // Same cut-off rule as for attributes.
                    for (event in events) {
                        if (!campaignEventRequest.add(event)) {
                            break
                        }
                    }
                    enqueueSendRequest(campaignEventRequest)
                }
                else -> callback.invoke(emptyList(), ERROR_FAILED_TO_RETRIEVE_CONFIGURATION)
            }
        }
    }

    open fun sendDeviceInfoAsync(deviceInfo: DeviceInfo, callback: (Boolean, String?) -> Unit) {
        checkRequestAuthorizationError()?.let { error ->
            callback.invoke(false, error)
            return
        }

        getConfiguration { domain, error ->
            val urlProtocol = urlProtocol
            when {
                error != null -> callback.invoke(
                    false,
                    "$ERROR_FAILED_TO_RETRIEVE_CONFIGURATION, $error"
                )
                // The single DeviceInfo has no size limit applied, so it is passed whole.
                domain != null && urlProtocol != null -> enqueueSendRequest(
                    DeviceInfoRequest(
                        domain,
                        urlProtocol,
                        deviceInfo,
                        isTestModeEnabled,
                        callback
                    )
                )
                else -> callback.invoke(false, ERROR_FAILED_TO_RETRIEVE_CONFIGURATION)
            }
        }
    }

    open fun sendEventsAsync(events: List<Event>, callback: (List<Event>, String?) -> Unit) {
        checkRequestAuthorizationError()?.let { error ->
            callback.invoke(emptyList(), error)
            return
        }

        getConfiguration { domain, error ->
            val urlProtocol = urlProtocol
            when {
                error != null -> callback.invoke(
                    emptyList(),
                    "$ERROR_FAILED_TO_RETRIEVE_CONFIGURATION, $error"
                )
                domain != null && urlProtocol != null -> {
                    val eventRequest = EventRequest(
                        domain,
                        urlProtocol,
                        isTestModeEnabled,
                        MAX_REQUEST_SIZE,
                        callback
                    )
                    // Same cut-off rule as for attributes.
                    for (event in events) {
                        if (!eventRequest.add(event)) {
                            break
                        }
                    }
                    enqueueSendRequest(eventRequest)
                }
                else -> callback.invoke(emptyList(), ERROR_FAILED_TO_RETRIEVE_CONFIGURATION)
            }
        }
    }

    // Helpers

    private fun checkConfigurationDomain(): String? {
        // Returns the configuration domain only while the last configuration is under four hours
        // old. Example: updated at time T, a call at T+3h59m returns it; at exactly T+4h, before
        // is false and null comes back.
        val configurationDomain = configurationDomain
        val configurationLastUpdatedAt = configurationLastUpdatedAt
        if (configurationDomain != null && configurationLastUpdatedAt != null) {
            val expirationDate = configurationLastUpdatedAt.time + DELAY_CONFIGURATION_LIFETIME
            if (Date().before(Date(expirationDate))) {
                return configurationDomain
            }
        }
        return null
    }

    /**
     * Two reasons to refuse: connectivity known to be down (an unset monitor counts as connected),
     * or a stored wait time still in the future. Example: requestAllowedFrom 30 s ahead gives
     * request not allowed; once it has passed, null.
     */
    private fun checkRequestAuthorizationError(): String? {
        if (networkStateMonitor?.isConnected() == false) {
            return ERROR_NO_INTERNET_CONNECTION
        }
        if (requestAllowedFrom?.after(Date()) == true) {
            return ERROR_REQUEST_NOT_ALLOWED
        }
        return null
    }

    /**
     * The cached server domain counts only while the configuration is fresh; otherwise null forces
     * a new fetch.
     */
    private fun checkServerDomain(): String? {
        val serverDomain = serverDomain
        if (serverDomain != null && checkConfigurationDomain() != null) {
            return serverDomain
        }
        return null
    }

    /**
     * Removes every pending runnable from both threads; a request already running finishes, but
     * removed requests never reach their callbacks.
     */
    private fun clearRequestQueues() {
        handlerDownload.removeCallbacksAndMessages(null)
        handlerProtocol.removeCallbacksAndMessages(null)
    }

    private fun enqueueSendRequest(request: Request) {
        // The request's type picks the thread, so downloads never queue behind protocol requests.
        val handler = when (request.type) {
            Request.Type.PROTOCOL -> handlerProtocol
            Request.Type.DOWNLOAD -> handlerDownload
        }
        handler.post(DispatchRunnable(this, 7, request))
    }

    private fun getLanguage(): String {
        // Three-letter ISO 639-2 code of the default locale, for example eng for English.
        return Locale.getDefault().isO3Language
    }

    /**
     * A missing context or window service returns 3 early. Example: 320 dpi (XHIGH) gives 1, 240
     * dpi (HIGH) gives 2, and an unlisted density such as 420 dpi gives 3.
     */
    private fun getScreenDensity(): Int {
        val displayMetrics = DisplayMetrics()
        (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.let {
            it.defaultDisplay.getMetrics(displayMetrics)
        } ?: return 3

        return when (displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW,
            DisplayMetrics.DENSITY_MEDIUM,
            DisplayMetrics.DENSITY_HIGH -> 2
            DisplayMetrics.DENSITY_XHIGH,
            DisplayMetrics.DENSITY_XXHIGH,
            DisplayMetrics.DENSITY_XXXHIGH -> 1
            else -> 3
        }
    }

    /**
     * Order matters: send, then record the wait time, then report, so the stored wait is already
     * in effect when the callback runs.
     */
    private fun processRequest(request: Request, requestSender: RequestSender) {
        request.send(requestSender)
        val requestAllowedFrom = request.requestAllowedFrom
        // Overwritten after every request, so a null from a later response removes an earlier
        // wait.
        this.requestAllowedFrom = requestAllowedFrom
        requestAllowedFrom?.let {
            // A server-imposed wait drops every request still queued on both threads; their
            // callbacks are never invoked, and new calls are refused until the time passes.
            clearRequestQueues()
        }
        // Called last so the result is delivered after the queues are cleared.
        request.notifyResult()
    }

    fun shutdown() {
        // Posted at the front so shutdown runs before any queued protocol work, which it then
        // removes; a request already in progress on either thread is not interrupted.
        handlerProtocol.postAtFrontOfQueue { runShutdown(this) }
    }
}
