package app.webview2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.browser.ClickDispatcher
import app.browser.ItemSelectionHandler
import app.config.ConfigCheckByUrl
import app.injection.Injection
import app.injection.InjectionHandler
import jsbridge.JsInterface
import app.bridge.JsBridge
import app.jsbridge.JsBridgeInterface
import app.main.ActivityKoinProvider
import app.navbar.NavBar as NavBarHost
import app.progress.ProgressHelper
import app.script.ScriptResultHandler
import app.section.LifecycleListener
import app.browser.ItemSelectionHandler as SectionProgressDelegate
import app.sidemenu.SideMenuAdapter
import app.webpage.WebPageHandle as WebViewCallbacks
import com.mivario.mobile.framework.experimental.ExperimentalFlags
import com.mivario.mobile.framework.ui.webview.CustomizableWebView
import com.gpshopper.pcrichard.R
import navbar.NavBarListener
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import widgets.SectionClickListener

open class WebSection(
    @JvmField val activity: AppCompatActivity,
    val sectionId: Int,
    @JvmField val host: NavBarHost,
    @JvmField val config: WebPageConfig,
    @JvmField var startingUrl: String
) : app.pages.PageView, LifecycleListener, NavBarListener, InjectionHandler, KoinComponent {

    private val progressHelper = ProgressHelper(26)

    // The item that the section's tab shows in the bottom bar, when SectionsPopulator builds it.
    @JvmField var bottomBar: Any? = null

    constructor(activity: AppCompatActivity, sectionId: Int, host: NavBarHost, config: WebPageConfig, bottomBar: Any, startingUrl: String) :
        this(activity, sectionId, host, config, startingUrl) {
        this.bottomBar = bottomBar
    }

    private lateinit var sectionProgressDelegate: SectionProgressDelegate

    @JvmField val injector = getKoin().get<ActivityKoinProvider>()

    @JvmField val navigation = WebPageBinder(this)

    // A deep link opens in the section as its page handle loads a link.
    @JvmField val deepLinkHandler: DeepLinkHandler = navigation

    val root: ViewGroup = View.inflate(activity, R.layout.web_section, null) as ViewGroup

    @JvmField val webView = root.findViewById<CustomizableWebView>(R.id.webView)

    private val drawerLayout: DrawerLayout = root.findViewById(R.id.drawer_layout)

    val leftNavList: ListView = root.findViewById(R.id.nav_view_left)
    val rightNavList: ListView = root.findViewById(R.id.nav_view_right)

    @JvmField val refreshLayout: SwipeRefreshLayout = root.findViewById(R.id.pull_to_refresh)
    private val progressContainer: ViewGroup = root.findViewById(R.id.web_progress_container)
    @JvmField val nativeViewContainer: ViewGroup = root.findViewById(R.id.section_native_view_container)
    private val overlayContainer: ViewGroup = root.findViewById(R.id.section_overlay_container)

    @JvmField val navbarContainer: ViewGroup = root.findViewById(R.id.navbar_container)

    @JvmField val controller = WebViewController(
        this,
        sectionId,
        config
    )

    @JvmField val jsBridge = JsBridge(activity)

    // A popup window's WebView, until openUrl hands it to the browser that shows it.
    @JvmField var currentWebView: CustomizableWebView? = null

    init {

        // The section attaches to the nav bar host before any view setup. createView later asks
        // the same host for the nav bar view.
        host.setListener(this)

        webView.setCustomPageStateListener(WebClientListener(this))

        webView.setCustomShouldOverrideUrl(WebViewCallbackAction(2, this))

        webView.setCustomNewWindowListener(InitialUrlHandler(this))

        webView.setUserAgentSuffix(config.userAgentSuffix)

        webView.setAllowPullToRefresh(config.allowPullToRefresh)

        // Disabling zoom needs all three settings. When zoom is allowed, pinch zoom stays on but
        // the on-screen zoom buttons stay hidden.
        if (config.shouldPreventZooming) {
            webView.settings.setSupportZoom(false)
            webView.settings.displayZoomControls = false
            webView.settings.builtInZoomControls = false
        } else {
            webView.settings.setSupportZoom(true)
            webView.settings.builtInZoomControls = true
            webView.settings.displayZoomControls = false
        }

        // A click listener on the progress overlay makes it take touches, so the page underneath
        // cannot be scrolled while loading.
        if (config.shouldPreventScrollingWhileLoading) {
            progressContainer.setOnClickListener(ClickDispatcher(0))
        }

        refreshLayout.setOnRefreshListener(BrowserTaskDispatcher(0, this))

        // lock the side drawers
        drawerLayout.setDrawerLockMode(1, leftNavList)
        drawerLayout.setDrawerLockMode(1, rightNavList)

        val style = config.configStyle
        // Color.parseColor throws IllegalArgumentException on a malformed color string, so a bad
        // style value fails section creation.
        leftNavList.divider = ColorDrawable(Color.parseColor(style.sideMenuDividerColor))
        leftNavList.dividerHeight = 1
        rightNavList.divider = ColorDrawable(Color.parseColor(style.sideMenuDividerColor))
        rightNavList.dividerHeight = 1

        leftNavList.setBackgroundColor(Color.parseColor(style.sideMenuBackgroundColor))
        rightNavList.setBackgroundColor(Color.parseColor(style.sideMenuBackgroundColor))
    }

    // The back-press interceptor that the main screen gives each tab.
    @JvmField var backPressInterceptor: app.browser.PresenterCallback? = null

    // The main screen's names for a tab being shown and left.
    fun onSelected() = resume()

    fun onDeselected() = pause()

    // The main screen's periodic tick runs the continuous injections of a shown page.
    override fun tick() = onCheckInjection()

    // Back to the unloaded state, so that the next load starts from the start URL.
    fun reset() {
        stopLoading()
        controller.navigationState = 1
    }

    fun createCallbacks(): WebViewCallbacks {
        return WebPageBinder(this)
    }

    override fun onNavbarEvent(event: events.ButtonIcon) = handleNavbarEvent(event)

    override fun injectionRequired(injection: Injection) {
        evaluateScript(injection.script, injection.resultHandler)
    }

    fun addJsInterface(jsInterface: JsInterface) {
        webView.addJsInterface(jsInterface)
    }

    fun evaluateScript(script: String, resultHandler: ScriptResultHandler) {

        @Suppress("UNCHECKED_CAST")
        webView.evaluateJavascript(script, JsResultCallback(resultHandler, this, 0) as android.webkit.ValueCallback<String>)
    }

    fun createView(): View {

        // createView adds child views each time it runs, so it is meant to be called once per
        // section.
        navbarContainer.addView(
            host.createNavBar(this.navbarContainer)
        )

        config.barcodeScannerButtonPattern?.let {

            val c = activity

            val button = com.google.android.material.floatingactionbutton.FloatingActionButton(c).apply {
                this.setImageResource(R.drawable.barcode)
                backgroundTintList = c.resources.getColorStateList(R.color.fab_bg)
                setOnClickListener(SectionClickListener(this@WebSection, 3, it))
            }

            // position is 1-based, and 1 to 4 are BottomRight, BottomLeft, TopRight and TopLeft
            // (ConfigHelpers.linkPositionName). Any other value throws, so a bad pattern fails
            // while the view is being built.
            when (it.position - 1) {
                0 -> root.findViewById<ViewGroup>(R.id.feature_container_bottom_right)
                1 -> root.findViewById<ViewGroup>(R.id.feature_container_bottom_left)
                2 -> root.findViewById<ViewGroup>(R.id.feature_container_top_right)
                3 -> root.findViewById<ViewGroup>(R.id.feature_container_top_left)
                else -> throw NoWhenBranchMatchedException()
            }.addView(button)
        }

        addJsInterface(
            JsBridgeInterface(
                jsBridge
            )
        )

        // The id is derived from the section number, so each section's root has a stable id that
        // differs between sections, e.g. "Section 4".hashCode().
        root.id = "Section $sectionId".hashCode()

        return root
    }

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    /**
     * The WebView is only resumed and paused here when the pauseWebViewsWhileNotShown flag is on.
     * Otherwise only the controller flag changes.
     */
    fun resume() {
        controller.isPaused = true
        if (ExperimentalFlags.get().pauseWebViewsWhileNotShown) {
            controller.view.webView.onResume()
            controller.view.webView.resumeTimers()
        }
    }

    fun stopLoading() {
        webView.stopLoading()
    }

    fun setSectionProgressDelegate(delegate: ItemSelectionHandler) {
        sectionProgressDelegate = delegate
    }

    /**
     * A section that never loaded (state 1) loads the controller's starting URL; one that has
     * loaded or is loading reloads its page.
     */
    fun reload() {
        when (controller.navigationState) {
            1 -> {
                controller.showTransitionLoaderIfNeeded()
                controller.view.loadUrl(
                    controller.view.startingUrl
                )
                return
            }
            else -> webView.reload()
        }
    }

    /**
     * Runs the page injections and re-sends the current URL only when controller.isPaused is set
     * and the page is in state 3, or when the page is in state 2 and either isPaused is set or the
     * background-injection flag is on. In any other state this is a no-op.
     */
    override fun onCheckInjection() {
        // run injections once loaded while shown, or while loading when shown or background injections are enabled
        if ((controller.isPaused && controller.navigationState == 3) || (controller.navigationState == 2 && (controller.isPaused || ExperimentalFlags.get()
                .enableBackgroundContinuousInjectionsOnLoading))
        ) {
            controller.view.host.onStart()
            controller.view.webView.sendCurrentUrlEvent()
        }
    }

    /**
     * pauseTimers acts on all WebViews in the process, not just this one.
     */
    fun pause() {
        controller.isPaused = false
        if (ExperimentalFlags.get().pauseWebViewsWhileNotShown) {
            controller.view.webView.onPause()
            controller.view.webView.pauseTimers()
        }
    }

    fun setSideItems(side: Int, items: List<Any>) {

        // side is 1-based, with 1 for the left list and 2 for the right. Any other value throws
        // instead of being ignored.
        val navList = when (side - 1) {
            0 -> leftNavList
            1 -> rightNavList
            else -> throw NoWhenBranchMatchedException()
        }
        // An empty item list passes 1, the same value the constructor uses to lock the drawers, so
        // a side with no entries cannot be opened. A non-empty list passes 0.
        drawerLayout.setDrawerLockMode(if (items.isEmpty()) 1 else 0, navList)
        navList.adapter = SideMenuAdapter(
            activity,
            navigation,
            items,
            config.configStyle
        )
    }

    fun shouldOverrideUrl(url: String): Boolean {

        // The starting URL and any URL matched by config.handlesUrls are claimed here. The check
        // stops at the first matching pattern.
        if (url == controller.view.startingUrl) {
            return true
        }
        controller.config.handlesUrls.forEach {
            if ((it as ConfigCheckByUrl).toUrlMatcher().matches(url)) {
                return true
            }
        }
        return false
    }

    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    /**
     * Returns true when the back press was consumed here. If neither drawer is open, state 1 and a
     * page with no history give false, so the caller can handle back itself. A ready page consumes
     * back without navigating.
     */
    fun handleBack(): Boolean {

        host.restoreTitle()

        val r = drawerLayout

        if (!r.isDrawerOpen(3)) {
            if (!r.isDrawerOpen(5)) {

                return when (controller.navigationState) {
                    1 -> false
                    else -> if (controller.isPageReady) {
                        true
                    } else if (!controller.view.webView.canGoBack()) {
                        false
                    } else {
                        controller.showTransitionLoaderIfNeeded()
                        controller.view.webView.goBack()
                        true
                    }
                }
            }
        }

        // Reached only when one of the drawers is open. The calls
        // with 3 and 5 both run, so no drawer needs to be picked, and back is then reported as
        // consumed.
        with(navigation.section) {
            drawerLayout.closeDrawer(3)
            drawerLayout.closeDrawer(5)
        }

        return true
    }

    protected fun showProgress() {
        progressContainer.visibility = View.VISIBLE

        // The progress view is added only on first show, so repeated calls do not stack duplicate
        // children. Later calls only toggle visibility.
        if (progressContainer.childCount == 0) {

            // sectionProgressDelegate is lateinit. showProgress before setSectionProgressDelegate
            // throws, and so does a delegate that is not an ItemSelectionHandler.
            val delegate = sectionProgressDelegate as ItemSelectionHandler
            progressContainer.addView(
                when (delegate.position) {
                    0 -> delegate.adapter.view.getSectionProgress()
                    else -> delegate.adapter.view.getSectionProgress()
                }
            )
        }
    }

    protected fun hideProgress() {
        progressContainer.visibility = View.GONE
    }
}
