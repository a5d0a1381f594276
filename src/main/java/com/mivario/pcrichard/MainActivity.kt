/*
 * Sets up the app's main screen and reacts to the pages its web views load. onCreate loads
 * config.json, connects the deep-link and tab listeners, then runs a session-counted notification
 * permission prompt whose result onRequestPermissionsResult stores. attachViews counts app
 * launches to decide on the intro, sets up the shop, and stops the screen trace that onUrlLoading
 * starts when LOGIN_URL loads. onUrlLoading sends one analytics event per matching URL and, once a
 * logout reaches the home page, reloads the account tab at index 4 and switches to it.
 * launchHandled, logoutPending and locationPermissionPending carry state between these callbacks.
 */
package com.mivario.pcrichard

import ai.meldavex.Grow
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.q0_2
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import app.main.MainActivityBase
import app.webview2.BrowserTaskDispatcher
import app.webview2.WebSection
import callbacks.CallbackRegistry
import com.mivario.mobile.framework.experimental.ExperimentalFlags
import com.mivario.mobile.support.notification.util.get
import com.mivario.pcrichard.shop.ui.setupShop
import com.mivario.pcrichard.shop.ui.shopHandlesBackPressed
import com.gpshopper.pcrichard.R
import app.intro.IntroFragment
import localconfig.ConfigLoader
import logging.DebugLog
import mainscreen.ActivityComponentFactory
import mainscreen.NavigationCallback
import com.mivario.pcrichard.listeners.MainSectionNavigationListener
import notification.NotificationPermissionGate
import notification.NotificationStorageImpl
import org.json.JSONArray
import org.json.JSONObject
import perf.PerformanceMonitorImpl
import androidx.core.app.ActivityCompat as PermissionRequester
import prompt.PromptOptions
import nativeview.bridge.NativeRouteBridge
import nativeview.bridge.NativeViewRegistry
import app.ui.nav.TabHost
import app.browser2.TaskDispatcher
import util.ConfigParser
import web.UrlListener
import java.util.regex.Pattern

class MainActivity : MainActivityBase(), UrlListener {
    private var lastUrl: String? = null
    private var lastTitle: String? = null
    /**
     * Kept by attachViews so hideRootGroup can hide the same container later; it stays null until
     * attachViews runs.
     */
    private var rootGroup: ViewGroup? = null

    private val navigatorLazy = lazy(q0_2.A)
    private val analyticsLazy = lazy(ActivityComponentFactory(this, 1))
    private val composeLazy = lazy(q0_2.z)
    @JvmField val viewModelLazy = lazy(ActivityComponentFactory(this, 2))
    /**
     * Cast to NotificationPermissionGate wherever it is used: the prompt in onCreate, the result
     * in onRequestPermissionsResult, and shouldShowRequestPermissionRationale.
     */
    private val notificationGateLazy = lazy(TaskDispatcher(20, PromptOptions(this).apply { promptLimit = 3 }))
    lateinit var shopView: View
    lateinit var shopProgress: View
    /**
     * onCreate fills its config from config.json; onUrlLoading reads that config to find the home
     * URL.
     */
    private val configLoaderLazy = lazy(ActivityComponentFactory(this, 0))

    /**
     * attachViews counts a launch only while this is false; onUrlLoading clears it when a
     * Login-Logout URL loads.
     */
    private var launchHandled = false
    /**
     * Set when a URL containing the ACCOUNT_LOGOUT value loads and cleared when the home URL loads
     * next, so the account tab refresh happens once per logout.
     */
    private var logoutPending = false
    private val locationRequestCode = 13423
    /**
     * Set when a location request returns no results, so the next permission result asks again.
     */
    private var locationPermissionPending = false

    lateinit var shopList: View
    // The shop overlay's first-level list, set up by ShopController.
    lateinit var shopRecyclerView: RecyclerView
    private var productList: RecyclerView? = null
    lateinit var accountList: View
    private var categoryList: RecyclerView? = null
    private var brandList: RecyclerView? = null
    private var filterList: RecyclerView? = null

    companion object {
        const val defaultFlag = 0

        @JvmStatic
        fun hideRootGroup(activity: MainActivity) {
            activity.rootGroup?.apply { visibility = View.GONE }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ExperimentalFlags.get().enableBackgroundContinuousInjectionsOnLoading = false

        Grow.Device.setUserId(null)

        NativeViewRegistry.instance.activityHost = BrowserTaskDispatcher(8, this)

        (analyticsLazy.value as PerformanceMonitorImpl).javaClass

        val configLoader = configLoaderLazy.value as ConfigLoader
        // If this leaves config null, onUrlLoading falls back to configuration-FR.json.
        configLoader.config = configLoader.load("config.json")

        (controller.deepLinkHandler.target as CallbackRegistry).callback = NavigationCallback(this)

        controller.tabPresenter.listener = MainSectionNavigationListener(this)

        val notificationGate = notificationGateLazy.value as NotificationPermissionGate
        // POST_NOTIFICATIONS is a runtime permission only from API 33, and a result of 0 from
        // checkSelfPermission means granted, so the prompt logic runs only while it is missing.
        if (Build.VERSION.SDK_INT > 32) {
            if (PermissionRequester.checkSelfPermission(notificationGate.activity, Manifest.permission.POST_NOTIFICATIONS) != 0) {
                val activity = notificationGate.activity
                if (activity.applicationContext.applicationInfo.targetSdkVersion > 32) {
                    val storage = notificationGate.storage
                    // The session counter starts over once the prompt threshold is reached
                    val sessions = (storage.value as NotificationStorageImpl).preferences.value.get("sessions_count", 0)
                    // With sessionsBeforePrompt = 3, counts run 0 (prompt), 1, 2, then 3 is reset
                    // to 0 and the prompt comes back, so the prompt repeats every third session
                    // until the permission is granted.
                    if (sessions >= notificationGate.settings.sessionsBeforePrompt) {
                        ConfigParser.putValue((storage.value as NotificationStorageImpl).preferences.value, "sessions_count", 0)
                    }
                    val store = storage.value as NotificationStorageImpl
                    val previousSessions = store.preferences.value.get("sessions_count", 0)
                    ConfigParser.putValue(store.preferences.value, "sessions_count", previousSessions + 1)
                    // Only the session whose stored count was 0 before this increment asks for the
                    // permission.
                    if (previousSessions == 0) {
                        if (activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                            // Fails when a rationale would be required
                            null!!
                        }
                        // onRequestPermissionsResult matches this request code to record a denial.
                        PermissionRequester.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 5132116)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            val notificationGate = notificationGateLazy.value as NotificationPermissionGate
            if (requestCode == 5132116) {
                val result = grantResults.getOrNull(0)
                // A result of -1 is a denial; an empty grantResults gives null, so nothing is
                // stored.
                if (result != null && result == -1) {
                    ConfigParser.putValue(
                        (notificationGate.storage.value as NotificationStorageImpl).preferences.value,
                        "should_ignore_rationale",
                        true
                    )
                }
            }

            // The location request is retried only when it is still not granted, and the flag is
            // cleared either way so it is retried only once.
            if (locationPermissionPending) {
                if (PermissionRequester.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
                    PermissionRequester.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), locationRequestCode)
                }
                locationPermissionPending = false
            }
        } catch (e: IndexOutOfBoundsException) {
            // Only a location result that came back with no grant values marks the request as
            // pending; other failures are just logged.
            if (requestCode == locationRequestCode && grantResults.isEmpty()) {
                locationPermissionPending = true
            }
            DebugLog.logWarning()
        }
    }

    @Suppress("deprecation")
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        val gate = notificationGateLazy.value
        var base = super.shouldShowRequestPermissionRationale(permission)
        val notificationGate = gate as NotificationPermissionGate
        // For POST_NOTIFICATIONS this always returns false, whatever the platform says, and reads
        // the gate's rationaleDialog while the permission is missing; other permissions get the
        // platform's answer.
        if (permission == Manifest.permission.POST_NOTIFICATIONS) {
            val granted = PermissionRequester.checkSelfPermission(notificationGate.activity, Manifest.permission.POST_NOTIFICATIONS)
            base = false
            if (granted != 0) {
                notificationGate.rationaleDialog.value
            }
        }
        return base
    }

    override fun attachViews(container: ViewGroup) {
        // The container starts hidden; hideRootGroup can hide it again later.
        rootGroup = container.apply { visibility = View.GONE }

        if (!launchHandled) {
            val prefs = getSharedPreferences("${packageName}.prefs", MODE_PRIVATE)
            // apply() updates the in-memory preferences at once, so the read below already sees
            // the new count.
            prefs.edit().putInt("app_launches", prefs.getInt("app_launches", 0) + 1).apply()

            val launches = prefs.getInt("app_launches", 0)
            // The intro shows on the 1st launch and on every tenth one (10, 20, …); launches 2 to
            // 9 skip it.
            if (launches == 1 || launches % 10 == 0) {
                supportFragmentManager.commit {
                    replace(R.id.main_container, IntroFragment())
                }
            }
        }

        // The shop screens that native:// URLs show need the tabs, which are up now.
        setupShop(this)

        val screenTrace = (analyticsLazy.value as PerformanceMonitorImpl).screenTrace
        // This stops the trace started when LOGIN_URL loads. It is cleared so a later attachViews does
        // not stop it twice.
        screenTrace.trace?.stop()
        screenTrace.trace = null
    }

    /**
     * Returns true only in the case where a logout has reached the home page; every other URL
     * returns false after any tracking work.
     */
    override fun onUrlLoading(url: String): Boolean {
        DebugLog.logDebug()

        if (!logoutPending) {
            // The !! throws if ACCOUNT_LOGOUT is not configured; the check is skipped while a
            // logout is already pending.
            val logoutSubString = NativeRouteBridge.instance.getConfigValue("ACCOUNT_LOGOUT")!!.asString
            if (url.contains(logoutSubString)) logoutPending = true
        }
        // Clearing launchHandled lets the next attachViews count a launch again and possibly
        // show the intro.
        if (url.contains("Login-Logout")) launchHandled = false
        // Shows the progress container and starts the trace that attachViews stops.
        if (url == ConfigParser.readValue(this, "LOGIN_URL")) {
            (findViewById<View>(R.id.progress_container) as ViewGroup).visibility = View.VISIBLE
            (analyticsLazy.value as PerformanceMonitorImpl).screenTrace.start()
        }

        // URL fragments mapped to the analytics event sent for the first match
        val configEntries = listOf(
            "N-f2t6zn" to "appliances_vacuums_btn",
            "N-1vs92nz" to "tv_video_btn",
            "N-10gwzg3" to "mattresses_furniture_btn",
            "N-1p8e3vm" to "heating_cooling_btn",
            "N-82xgym" to "home_portableaudio_btn",
            "N-riyg0a" to "computers_tablets_btn",
            "N-8mj75p" to "smart_home_btn",
            "N-17vg0w4" to "outdoor_living_btn",
            "N-e5x817" to "videogames_toys_btn",
            "N-dh6omq" to "health_fitness_btn",
            "N-4h6m9x" to "caraudio_security_btn",
            "N-1tmmmjb" to "cameras_drones_btn",
            "N-hn5qtv" to "home_office_btn",
            "customer-service/pcr-credit-card" to "credit_card_btn",
            "checkout-delivery" to "checkout_next_shipping_btn",
            "checkout-payment" to "checkout_next_delivery_btn",
            "checkout-review" to "checkout_next_billing_btn",
            "orderConfirmation" to "checkout_next_order_confirmation_btn",
            "payment-cardinal-redirect-post" to "paypal_btn",
        )

        // Each key is compiled as a regex and find() matches it anywhere in the URL; the list is
        // in order and the loop breaks after the first match, so a URL with both checkout-review
        // and orderConfirmation sends only checkout_next_billing_btn.
        for ((pattern, eventName) in configEntries) {
            if (Pattern.compile(pattern).matcher(url).find()) {
                Grow.Events.Custom.create(eventName).send()
                break
            }
        }

        val configLoader = configLoaderLazy.value as ConfigLoader
        // The !! throws if neither config.json nor the fallback file loaded.
        val configJson = (configLoader.config ?: configLoader.load("configuration-FR.json"))!!
        val sections: JSONArray? = if (configJson.has("sections")) configJson.getJSONArray("sections") else null
        val homeSection: JSONObject? = sections?.getJSONObject(0)
        // The home URL is the url of the first entry in sections; without sections or url it is
        // null, so the logout branch below cannot run.
        val homeUrl = if (homeSection?.has("url") == true) homeSection.getString("url") else null

        // After a logout lands on the home page, refresh the account tab and switch to it
        if (url == homeUrl && logoutPending) {
            // Cleared first, so a later visit to the home page does not refresh the account tab
            // again.
            logoutPending = false

            // A web view with no URL yet counts as not on the login page, so it is reset and
            // reloaded.
            val isLoginPage = ((navigationItems[4] as WebSection).webView.url)?.let { isLoginUrl(it) } ?: false
            if (!isLoginPage) {
                // reset() makes it unloaded, so reload() loads its start page, not the page it showed
                (navigationItems[4] as WebSection).run { reset(); reload() }
            }

            // setCurrentItem is called only when another tab is selected; true asks for an
            // animated switch.
            if ((controller.tabPresenter.selectedIndex() != 4)) {
                (controller.tabPresenter.host as TabHost).navigation.setCurrentItem(4, true)
            }
            return true
        }

        return false
    }

    fun isLoginUrl(url: String): Boolean {

        val LOGIN_PATTERN = "${getString(R.string.base_url)}/login(\\?rurl=1)?"

        // matches() needs the whole URL to match, so base_url + "/login" and base_url +
        // "/login?rurl=1" match, while "/login?rurl=2" or a trailing slash do not.
        return Pattern.compile(LOGIN_PATTERN).matcher(url).matches()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        try {
            // The shop gets the first chance at the back press; the default handling runs only
            // when it returns false.
            if (!shopHandlesBackPressed(this)) {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            // Any exception from either handler is logged and swallowed, so that back press then
            // has no effect.
            DebugLog.logError()
        }
    }
}
