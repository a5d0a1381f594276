/*
 * Drives the main screen: it holds the loaded config, the web tabs, the login section and an
 * integer auth state, and passes its calls on to the view, the tab navigation and several listener
 * lists. Its collaborators are resolved from Koin while the presenter is built. fetchConfig loads
 * the config and only then registers configListener with the repository. Tabs load in stages:
 * loadTab starts one tier of config.loadOrder, and advanceLoad counts that tier down and starts
 * the next. authState gates foreground relogin and deep-link handling, and destroy empties the
 * listener lists and the tabs.
 */
package app.main

import app.browser.PresenterCallback
import app.browser.StatusCheck as PresenterStates
import app.browser.UrlLoadCallback as SectionLoadListener
import app.webview.ScriptBundleBuilder as LoginRouter
import biometric.BiometricAuthenticator as SessionManager
import app.webview2.WebSection
import com.mivario.mobile.framework.MainScreenPresenter.View as MainScreenView
import com.mivario.mobile.framework.experimental.ExperimentalFlags
import com.google.android.gms.internal.measurement.e3
import app.webview2.WebSection as TabSection
import app.config.Config as AppConfig
import app.ui.nav.TabHost as TabController
import config.ConfigRepository
import app.core.ConnectionMonitor
import app.core.DeepLinkHandler
import app.core.IntStateHolder as MemoryCache
import app.core.Navigator
import app.core.LoginListenerImpl as PageController
import app.core.PluginHost
import app.core.PluginManager
import app.core.ProgressActions
import app.core.ProgressState
import app.core.ScopeHolder
import app.core.InterceptorRegistry as SessionCache
import app.core.SessionStore
import app.core.TabEvents
import app.core.StateAction as TabSelectedAction
import app.core.ItemList as UserCache
import app.login2.FeatureFlags
import app.login2.LoginHandler
import h5.SectionSelectionListener
import app.permission.PermissionQueue as Logger
import app.script.LoginScriptFactory as LoginCheckProvider
import app.script.ItemList as LoginCheckRequest
import app.script.KeyedBucketMap as PendingChecks
import java.net.MalformedURLException
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import checks.LoggedInStateCheck as Listeners
import app.css.CssInterceptorRegistry as AccountStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.analytics.Analytics
import app.login.LoginSection
import app.login.ViewLoginListener as LoginResultListener
import u.NoOpSectionListener
import u.ViewController
import y7.Logs

class MainScreenPresenter(@JvmField val view: MainScreenView) : KoinComponent {

    @JvmField var lastLoadTime = 0L
    /**
     * Must be assigned before setupLoginSection runs, which replaces its content and clears both
     * listeners. resetTabs also writes it, but only when there is at least one tab.
     */
    lateinit var viewController: ViewController
    lateinit var loginSection: LoginSection
    /**
     * Index into tabs; selectTab reads it to find the tab to deselect, and resetTabs puts it back
     * to 0.
     */
    @JvmField var selectedTab = 0
    /**
     * Read by checkLoginOnForeground, canHandleDeepLink and loadTab; calling any of them before
     * this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var config: AppConfig
    @JvmField var tabs: List<TabSection> = emptyList()

    /**
     * Each get() below is resolved from Koin as the object is built, in declaration order;
     * construction fails if a definition is missing.
     */
    @JvmField val configManager: ConfigRepository = get()
    @JvmField val loginSectionFactory: LoginCheckProvider = get()
    @JvmField val sessionCache: SessionCache = get()
    @JvmField val accountStore: AccountStore = get()
    @JvmField val userCache: UserCache = get()
    @JvmField val pendingChecks: PendingChecks = get()
    @JvmField val analytics: Analytics = get()
    // The login state holder keeps the listeners; a login it told them of ends the check and its
    // progress as the gate does, and is not reported to it again.
    @JvmField val loginHandler: LoginHandler = object : LoginHandler by get<LoginHandler>() {
        override fun handleLoginSuccess() = LoginGate(this@MainScreenPresenter).onLoginResult(true)
    }
    @JvmField val featureFlags: FeatureFlags = get()
    @JvmField val memoryCache: MemoryCache = get()
    @JvmField val sessionStore: SessionStore = get()
    @JvmField val navigator: Navigator = get()
    @JvmField val loginRouter: LoginRouter = get()
    @JvmField val connectionMonitor: ConnectionMonitor = get()
    // The plugins the view adds, and the listeners told of the activity's lifecycle.
    @JvmField val pluginHost: PluginHost = PluginManager()
    @JvmField val tabController: TabController
    @JvmField val pageController: PageController
    @JvmField val signalHandler: TabEvents
    @JvmField val progressState: ProgressState
    @JvmField val logger: Logger
    // The web pages' geolocation prompts waiting for the location permission; each is told the answer.
    @JvmField val pendingLocationRequests = ArrayList<Function1<*, *>>()
    /**
     * The same object as logger, under a second name.
     */
    val permissionRequester: Logger get() = logger
    // The selected tab as observers follow it; selectTab sets it.
    @JvmField val currentTab = MemoryCache()

    @JvmField val memoryCacheAdapter: e3
    @JvmField val tabPresenter: ViewController
    @JvmField val deepLinkHandler: DeepLinkHandler
    @JvmField val configListener: ConfigConsumer

    /**
     * Runs after the property initializers above it, so featureFlags and memoryCache are already
     * set here; sections, scope and authState are declared later and still hold default values
     * while this block runs.
     */
    init {
        // Used only to build deepLinkHandler.
        val sessionManager: SessionManager = get()
        tabController = get()
        pageController = get()
        get<ScopeHolder>()
        signalHandler = get()
        progressState = get()
        logger = get()

        memoryCacheAdapter = e3(memoryCache)
        // selectTab reads this object's sectionListener after every tab change.
        tabPresenter = ViewController(
            this,
            tabController
        )
        deepLinkHandler = DeepLinkHandler(
            this,
            sessionManager,
            featureFlags
        )
        configListener = ConfigConsumer(0, this)
    }

    val sections = arrayListOf<TabSection>()
    /**
     * A coroutine scope on the main dispatcher with a supervisor job.
     */
    @JvmField val scope = MainScope()
    /**
     * Starts at 1 and is changed only through setAuthState, for example to 3 by setupLoginSection;
     * PresenterStates.isActive decides which values let relogin and deep links through.
     */
    @JvmField var authState = 1

    /**
     * index must be a valid position in tabs. onDeselected fires only when the index changes, but
     * onSelected always fires: with selectedTab 2, selectTab(0) deselects tab 2 and selects tab 0,
     * while selectTab(2) only calls tabs[2].onSelected again.
     */
    fun selectTab(index: Int) {
        val previous = selectedTab
        if (previous != index) {
            tabs[previous].onDeselected()
        }
        selectedTab = index
        currentTab.setState(index)
        view.switchToTab(index)
        tabController.navigation.setCurrentItem(index, false)
        tabs[index].onSelected()
        (tabPresenter.sectionListener as SectionSelectionListener?)?.onSectionSelected(index)
        Listeners.dispatch(signalHandler.listeners, TabSelectedAction(index, 1))
    }

    fun setupLoginSection(config: AppConfig) {
        // The auth state changes before the section is built, so checks of authState made during
        // setup already see 3.
        setAuthState(3)
        loginSection = loginRouter.createLoginSection(config)
        loginSection.setCallback(PresenterCallback(this, 7))

        val loginView = loginSection.createView()
        view.showLogin(loginView)

        // The login section's content takes over the view controller, and the listeners set for
        // the earlier content are dropped.
        viewController.content = loginSection.content()
        viewController.sectionListener = null
        viewController.extraListener = null

        view.onLoginSectionReady()

        // Only web-based login sections expose a controller for the page controller.
        try {
            // Any failure here, the cast or setLoginController, is only logged, so a non-web login
            // section is still selected and started below.
            val controller = try {
                (loginSection as WebSection).controller
            } catch (e: ClassCastException) {
                throw UnsupportedOperationException("Login section is absent or custom, this method will not work")
            }
            pageController.setLoginController(controller)
        } catch (e: Exception) {
            Logs.debug()
        }

        // The result listener is attached before start(), so a result reported while the section
        // starts already has a receiver.
        loginSection.onSelected()
        loginSection.setLoginListener(LoginResultListener(this, config))
        loginSection.start()
    }

    /**
     * Runs only when all three conditions hold. The check is a script list run by the view in this
     * order: the interface script, the login-state interface script, the form steps for config,
     * and last the login-state step that reports to LoginCheckCallback.
     */
    fun checkLoginOnForeground(showLoading: Boolean) {
        if (PresenterStates.isActive(authState) &&
            featureFlags.isReloginEnabled() &&
            ExperimentalFlags.get().runForegroundRelogin) {

            Logs.debug()
            if (showLoading) {
                showLoading()
            }

            val params = LoginCheckRequest()
            params.items.add(loginSectionFactory.interfaceScript())
            params.items.add(loginSectionFactory.loginStateInterfaceScript())
            params.items.addAll(loginSectionFactory.loginFormSteps(config))
            params.items.add(LoginCheckProvider.loginStateStep(
                config,
                LoginCheckCallback(this)
            ))

            // Throws if the config has no login block.
            val baseUrl = config.login!!.scope.targetLoggedInUrl
            view.startLoggedInCheck(baseUrl, params)
        }
    }

    /**
     * Returns false for a null link, one the view overrides, or any link while authState is not
     * active. Otherwise it is handled only when its host equals the host of some configured
     * section. Scheme, port and path are ignored, and hosts are compared as exact strings.
     */
    fun canHandleDeepLink(url: String?): Boolean {
        if (url == null ||
            view.shouldOverrideDeepLink(url) ||
            !PresenterStates.isActive(authState)) {
            return false
        }

        // A string that is not a valid URL cannot match a section, so it is not handled here.
        val parsedUrl = try {
            URL(url)
        } catch (e: MalformedURLException) {
            return false
        }
        return config.sections.any { section ->
            parsedUrl.host == try {
                URL(section.url)
            } catch (e: MalformedURLException) {
                // A section with a malformed URL contributes a null host, which no parsed host
                // equals, so it never matches.
                null
            }?.host
        }
    }

    /**
     * Empties every listener list and pending request held for this screen. Each bucket value must
     * be a LoginCheckRequest, or the cast throws before the map is cleared.
     */
    fun clearCaches() {
        memoryCache.listeners.clear()
        val requests = pendingChecks.buckets
        for (request in requests.values) {
            (request as LoginCheckRequest).items.clear()
        }
        requests.clear()
        sessionCache.interceptorLists.clear()
        userCache.items.clear()
        // Goes through the delegating loginHandler to the Koin-provided handler.
        loginHandler.reset()
        signalHandler.listeners.clear()
        progressState.listeners.clear()
    }

    /**
     * Stores any value; whether it counts as active is decided by PresenterStates.isActive.
     */
    fun setAuthState(state: Int) {
        Logs.debug()
        authState = state
    }

    /**
     * Each tab loses its URL handlers and stops loading before the list is dropped. With no tabs,
     * viewController is not touched.
     */
    fun resetTabs() {
        for (item in tabs) {
            val host = item.controller
            host.urlHandlers.clear()
            item.stopLoading()
            viewController.sectionListener = NoOpSectionListener
        }
        tabs = emptyList()
        selectedTab = 0
    }

    /**
     * tab is a stage index into config.loadOrder.sectionTiers, and each tier lists tab indices.
     * Example with tiers [[0,1],[2]] and no tab in navigation state 1: loadTab(0) sets the counter
     * to 2, two advanceLoad calls bring it to 0 and start loadTab(1), whose single step starts
     * loadTab(2). That call finds no tier and returns, which ends the chain.
     */
    fun loadTab(tab: Int) {
        val tabIndices = config.loadOrder.sectionTiers.getOrNull(tab) as List<Int>? ?: return
        // Counts down the sections of this stage; the next stage starts when it reaches zero.
        val counterSenza = Ref.IntRef()
        counterSenza.element = tabIndices.size

        for (index in tabIndices) {
            val tabLocal = tabs.getOrNull(index)
            if (tabLocal == null) {
                Logs.warn()
                continue
            }

            // A tab in navigation state 1 is reloaded, with a SectionLoadListener holding this
            // stage's counter attached first. Any other tab counts as done at once.
            if (tabLocal.controller.navigationState == 1) {
                tabLocal.navigation.addListener(
                    SectionLoadListener(
                        index,
                        tabLocal,
                        counterSenza,
                        tab,
                        this
                    )
                )
                tabLocal.reload()
            } else {
                Logs.debug()
                MainScreenPresenter.advanceLoad(counterSenza, tab, this)
            }
        }
    }

    /**
     * One navigation object per tab, in tab order.
     */
    fun loadEventSources() = tabs.map { it.navigation }

    // Run by the activity before the startup task: progress shows until the first login check ends.
    fun prepare() {
        showLoading()
    }

    // Run by the activity once its scope is cancelled: tabs and the listeners on them are let go.
    fun destroy() {
        clearCaches()
        resetTabs()
    }

    /**
     * Shows progress on the view and then tells the progress listeners; onConfigLoadError does the
     * reverse with HIDE.
     */
    fun showLoading() {
        view.showProgress()
        Listeners.dispatch(progressState.listeners, ProgressActions.SHOW)
    }

    companion object {

        /**
         * JSON from the view is used when present; only when it is null is the config loaded from
         * the file name the view gives.
         */
        @JvmStatic
        suspend fun fetchConfig(presenter: MainScreenPresenter) {
            val json = presenter.view.getConfig()
            val repository = presenter.configManager
            if (json != null) {
                repository.loadConfig(json)
            } else {
                val configFileName = presenter.view.getConfigFileName()
                repository.loadConfig(configFileName)
            }
            // The config listener is added only after loadConfig returns; it gets the loaded config
            // at once and hears any later change.
            presenter.configManager.addListener(presenter.configListener)
        }

        @JvmStatic
        fun onConfigLoadError(presenter: MainScreenPresenter) {
            presenter.view.hideProgress()
            Listeners.dispatch(
                presenter.progressState.listeners,
                ProgressActions.HIDE
            )
        }

        /**
         * Decrements the shared stage counter. Only the call that brings it to exactly 0 starts
         * loadTab for the next stage, so later calls on the same counter start nothing.
         */
        @JvmStatic
        fun advanceLoad(
            counter: Ref.IntRef,
            tabIndex: Int,
            presenter: MainScreenPresenter
        ) {
            val navigation = counter
            val navigationScope = tabIndex
            val navigationPresenter = presenter
            navigation.element -= 1
            if (navigation.element == 0) {
                Logs.debug()
                navigationPresenter.loadTab(navigationScope + 1)
            }
        }
    }

}
