/*
 * Applies a newly loaded Config to one of two targets, chosen by an int given at construction. In
 * mode 0 it detaches the presenter's page controller from its registries and resets the view, tabs
 * and caches. It reattaches the controller only when the view reports plugin configs. It then
 * rebuilds, in order, the JS and CSS file lists, the bridge item list, the per-section script
 * buckets, the login listeners, the script bundles, the CSS and request interceptors, the
 * selection handlers and the user agent suffix. Section-keyed stores use each section's position
 * as key, plus -1 as a separate key; any other mode stores the config on a route bridge and
 * notifies its listeners.
 */
package app.main;

import com.mivario.mobile.framework.MainScreenPresenter.View;
import com.mivario.mobile.framework.data.login.LoginEventListener;
import com.google.android.gms.internal.measurement.e3;
import com.google.gson.internal.bind.a_2;

import app.browser.CallbackAdapter;
import app.browser.EasingCurves;
import app.browser.ItemSelectionHandler;
import app.config.ConfigLoginBase;
import app.config.ConfigLoginForcePreLogin;
import app.config.ConfigLoginInfo;
import app.config.ConfigSection;
import app.config.Config;
import app.config.ReceiverRegistration;

import app.core.CompositeListener;
import app.core.Dispatcher;
import app.core.InterceptorGroup;
import app.core.InterceptorList;
import app.core.InterceptorRegistry;
import app.core.IntStateHolder;
import app.core.ListenerPair;
import app.core.Navigator;
import app.core.ActionStore;
import config.ConfigListener;
import app.core.LoginListenerImpl;
import app.core.ListenerKind;

import app.script.Bucket;
import app.script.InjectedScript;
import app.script.ItemList;
import app.script.LoginScriptFactory;
import app.script.ScriptPhase;

import app.css.CssInterceptorRegistry;
import app.webbridge.AuthJsBridge;
import app.webbridge.ExportedJsBridge;
import app.webbridge.NoopAuthJsBridge;
import app.webbridge.SessionCartJsBridge;
import cartsdk.CartWebSdkDetection;
import loginsdk.LoginWebSdkDetection;
import app.session.Session;
import app.analytics.Analytics;
import app.cache.EntryCache;
import app.login2.CredentialsStore;
import app.login2.LoginController;
import checks.LoggedInStateCheck;
import app.login2.LoginHandler;
import app.login.ViewLoginListener;
import collection.PanelSide;
import nativeview.bridge.NativeRouteBridge;
import app.reflect.KClassFactory;
import app.tasks.ConfigUpdateTask;
import app.util.AppUtils;

import app.webview.ScriptBundleBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


/**
 * Config listener whose behaviour is chosen by switching_field: 0 treats target as a
 * MainScreenPresenter and rebuilds its whole page setup, any other value treats target as a
 * NativeRouteBridge. The target must match the switch value or the cast in applyConfig fails.
 */
public final class ConfigConsumer implements ConfigListener {

    /**
     * Selects the branch of applyConfig. The constructor accepts any int, and every value other
     * than 0 takes the route-bridge branch.
     */
    public final int switching_field;
    /**
     * Holds either a MainScreenPresenter or a NativeRouteBridge, depending on switching_field, and
     * is cast on every call.
     */
    public final Object target;

    public ConfigConsumer(int i, Object obj) {
        this.switching_field = i;
        this.target = obj;
    }

    /**
     * Runs in full on every config update. Mode 0 starts by detaching the page controller and
     * clearing the view, tabs and caches, and only then rebuilds.
     */
    public final void applyConfig(Config config) {
        int i = this.switching_field;
        Object obj = this.target;
        switch (i) {
            case 0:
                a_2.H(config, "config");
                MainScreenPresenter mainScreenPresenter = (MainScreenPresenter) obj;
                // The config is stored before any other step, so code that later reads
                // presenter.config, such as LoginGate.onLoginResult, sees this config.
                mainScreenPresenter.config = config;
                View view = mainScreenPresenter.view;
                view.clearViews();
                // The page controller is removed from the navigator, both dispatcher lists, the
                // action store and the login handler. The same five registrations are added back
                // below in reverse order only when the view has plugin configs; otherwise the
                // controller stays detached.
                LoginListenerImpl loginListenerImpl = (LoginListenerImpl) mainScreenPresenter.pageController;
                Navigator listenerRegistry = loginListenerImpl.navigator;
                listenerRegistry.getClass();
                listenerRegistry.listeners.remove(loginListenerImpl);
                Dispatcher dispatcher = loginListenerImpl.dispatcher;
                CompositeListener compositeListener = (CompositeListener) dispatcher;
                compositeListener.pageListeners.remove(loginListenerImpl);
                compositeListener.updateListeners.remove(loginListenerImpl);
                ActionStore actionStore = loginListenerImpl.store;
                actionStore.getClass();
                actionStore.actions.remove(loginListenerImpl);
                LoginHandler loginHandler = loginListenerImpl.host;
                loginHandler.removeListener(loginListenerImpl);
                ArrayList arrayList2 = loginListenerImpl.listeners;
                Iterator it = arrayList2.iterator();
                if (it.hasNext()) {
                    EasingCurves.release(it.next());
                    throw null;
                }
                arrayList2.clear();
                // One fresh EntryCache of size 10 replaces both the shared Session.cache and the
                // presenter's view controller, so both refer to the same new instance.
                EntryCache entryCache = new EntryCache(10);
                Session.cache = entryCache;
                mainScreenPresenter.viewController = entryCache;
                mainScreenPresenter.clearCaches();
                mainScreenPresenter.resetTabs();
                // Reattachment depends only on getPluginConfigs being non-null, so an empty result
                // still reattaches the controller.
                if (view.getPluginConfigs() != null) {
                    Iterator it2 = loginListenerImpl.pendingActions.iterator();
                    if (it2.hasNext()) {
                        EasingCurves.release(it2.next());
                        throw null;
                    }
                    loginHandler.addListener(loginListenerImpl);
                    actionStore.actions.add(loginListenerImpl);
                    CompositeListener compositeListener2 = (CompositeListener) dispatcher;
                    compositeListener2.updateListeners.add(loginListenerImpl);
                    compositeListener2.pageListeners.add(loginListenerImpl);
                    Navigator listenerRegistry2 = loginListenerImpl.navigator;
                    listenerRegistry2.getClass();
                    listenerRegistry2.listeners.add(loginListenerImpl);
                }
                // The JS file names are the view's list followed by the entries the controller
                // collects for JS_FILES. The combined list replaces the factory's handlers
                // wholesale, through clear and then addAll.
                List arrayList4 = new ArrayList();
                arrayList4.addAll(view.getJsFileNames());
                ArrayList arrayList5 = new ArrayList();
                loginListenerImpl.collectInto(arrayList5, ListenerKind.JS_FILES);
                arrayList4.addAll(arrayList5);
                LoginScriptFactory injectionFactory = mainScreenPresenter.loginSectionFactory;
                injectionFactory.getClass();
                List list = injectionFactory.handlers;
                list.clear();
                list.addAll(arrayList4);
                // CSS file names are merged the same way, view names first and controller names
                // after, and they replace the factory's scripts list.
                List arrayList6 = new ArrayList();
                arrayList6.addAll(view.getCssFileNames());
                ArrayList arrayList7 = new ArrayList();
                loginListenerImpl.collectInto(arrayList7, ListenerKind.CSS_FILES);
                arrayList6.addAll(arrayList7);
                List list2 = injectionFactory.scripts;
                list2.clear();
                list2.addAll(arrayList6);
                Analytics analytics = mainScreenPresenter.analytics;
                analytics.getClass();
                ReceiverRegistration login = config.login;
                ConfigLoginInfo loginInfo;
                Object obj3;
                // Login disabled, missing or without info gives a NoopAuthJsBridge. When enabled,
                // forced, allowed or a ConfigLoginBase login each give an AuthJsBridge. A
                // pre-login entry gives one only when required; anything else is disabled.
                if (login == null || (loginInfo = login.getScope()) == null || !loginInfo.isFormDetectionEnabled) {
                    obj3 = new NoopAuthJsBridge();
                } else {
                    // The checks run in priority order: the pre-fill flag, then biometrics, then
                    // the login's class. The first match wins, and every AuthJsBridge built here
                    // gets the same analytics credentials store.
                    boolean forced = login.getScope().shouldPreFillUserName;
                    CredentialsStore loginPolicy = analytics.loginPolicy;
                    if (forced) {
                        obj3 = new AuthJsBridge(loginPolicy);
                    } else if (login.getScope().isBiometricsEnabled) {
                        obj3 = new AuthJsBridge(loginPolicy);
                    } else if (login instanceof ConfigLoginBase) {
                        obj3 = new AuthJsBridge(loginPolicy);
                    } else if (login instanceof ConfigLoginForcePreLogin) {
                        // For a force-pre-login config, the persistent-login flag decides between
                        // the real bridge and the no-op bridge.
                        if (((ConfigLoginForcePreLogin) login).isPersistentLoginEnabled) {
                            obj3 = new AuthJsBridge(loginPolicy);
                        } else {
                            obj3 = new NoopAuthJsBridge();
                        }
                    } else {
                        obj3 = new NoopAuthJsBridge();
                    }
                }
                // Order in the item list is login bridge, ExportedJsBridge, then SessionCartJsBridge;
                // consumers reading the list in order see them in that sequence.
                app.core.ItemList itemList = mainScreenPresenter.userCache;
                itemList.items.add(obj3);
                itemList.items.add(new ExportedJsBridge());
                LoginController loginHandler2 = analytics.loginHandler;
                IntStateHolder intStateHolder = analytics.stateHolder;
                LoginWebSdkDetection messageSink = analytics.messageSink;
                CartWebSdkDetection session = analytics.session;
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
                itemList.items.add(new SessionCartJsBridge(loginHandler2, intStateHolder, messageSink, session, mainDispatcher));
                // The keys of this map are section indexes boxed as Integer, and -1 is the key for
                // the extra bucket that is filled after the loop.
                Map jsInjections = view.getJsInjections();
                // Section index i2 starts at 0 and matches the key used in the view's injection
                // map. A missing map entry falls back to PanelSide.EMPTY. The index check
                // guards against an int counter wrapping negative.
                Iterator it3 = config.sections.iterator();
                int i2 = 0;
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    Object next3 = it3.next();
                    int i3 = i2 + 1;
                    if (i2 < 0) {
                        AppUtils.indexOverflow();
                        throw null;
                    }
                    ConfigSection configSection = (ConfigSection) next3;
                    // Each section's bucket gets the view's injections first and then the
                    // controller's JS_INJECTIONS. For example, with two sections and a map holding
                    // only key 1, bucket 0 gets just the controller entries, and bucket 1 gets the
                    // view list followed by them.
                    Bucket injectionSet = mainScreenPresenter.pendingChecks.bucketFor(i2);
                    List list6 = (List) jsInjections.get(Integer.valueOf(i2));
                    if (list6 == null) {
                        list6 = PanelSide.EMPTY;
                    }
                    ((ItemList) injectionSet).items.addAll(list6);
                    Bucket injectionSet5 = mainScreenPresenter.pendingChecks.bucketFor(i2);
                    ArrayList arrayList11 = new ArrayList();
                    loginListenerImpl.collectInto(arrayList11, ListenerKind.JS_INJECTIONS);
                    ((ItemList) injectionSet5).items.addAll(arrayList11);
                    i2 = i3;
                }
                // Key -1 is filled the same way, view list and then controller list, after all
                // numbered sections. The get(-1) call boxes to Integer, so it matches the map's
                // Integer keys.
                Bucket injectionSet4 = mainScreenPresenter.pendingChecks.bucketFor(-1);
                List list7 = (List) jsInjections.get(-1);
                if (list7 == null) {
                    list7 = PanelSide.EMPTY;
                }
                ((ItemList) injectionSet4).items.addAll(list7);
                Bucket injectionSet2 = mainScreenPresenter.pendingChecks.bucketFor(-1);
                ArrayList arrayList12 = new ArrayList();
                loginListenerImpl.collectInto(arrayList12, ListenerKind.JS_INJECTIONS);
                ((ItemList) injectionSet2).items.addAll(arrayList12);
                // The view's JS interfaces follow the three bridges in the item list, and the
                // controller's JS_INTERFACES come last.
                List jsInterfaces = view.getJsInterfaces();
                a_2.H(jsInterfaces, "jsInterfaces");
                itemList.items.addAll(jsInterfaces);
                ArrayList arrayList13 = new ArrayList();
                loginListenerImpl.collectInto(arrayList13, ListenerKind.JS_INTERFACES);
                itemList.items.addAll(arrayList13);
                // z is true for a ConfigLoginBase login, or for a force-pre-login one with
                // persistent login enabled. LoginGate.onLoginResult uses the same rule to decide
                // whether to keep showing loading, so the two must change together.
                boolean z = login instanceof ConfigLoginBase
                        || login instanceof ConfigLoginForcePreLogin && ((ConfigLoginForcePreLogin) login).isPersistentLoginEnabled;
                LoginHandler loginHandler3 = mainScreenPresenter.loginHandler;
                loginHandler3.setLoading(z);
                // The view's login listeners are registered before the presenter's own callbacks
                // below.
                for (LoginEventListener listener : view.getLoginListeners()) {
                    loginHandler3.addListener(listener);
                }
                // A force-pre-login config gets a ViewLoginListener, and every other config gets
                // LoginCallback mode 0, which reloads background tabs. LoginCallback mode 1 is
                // added in every case.
                boolean z2 = login instanceof ConfigLoginForcePreLogin;
                int i4 = 0;
                if (z2) {
                    loginHandler3.addListener(new ViewLoginListener(mainScreenPresenter, config));
                } else {
                    loginHandler3.addListener(new LoginCallback(mainScreenPresenter, i4));
                }
                loginHandler3.addListener(new LoginCallback(mainScreenPresenter, 1));
                ScriptBundleBuilder scriptBundleBuilder = mainScreenPresenter.loginRouter;
                scriptBundleBuilder.getClass();
                int i5;
                // Fills the script bundle for key -1. A force-pre-login config populates it from
                // its pre-login data. A ConfigLoginBase config adds the interface script, the
                // login-state interface script, the exported API asset with Continuous timing, the
                // login listener steps and the login-state step, in that order. Any other login
                // adds nothing here.
                if (z2) {
                    ConfigLoginForcePreLogin configLoginForcePreLogin2 = (ConfigLoginForcePreLogin) login;
                    scriptBundleBuilder.populateScripts(config, -1, configLoginForcePreLogin2.preLoginData);
                } else if (login instanceof ConfigLoginBase) {
                    Bucket injectionSet3 = scriptBundleBuilder.contentRegistry.bucketFor(-1);
                    LoginScriptFactory injectionFactory2 = scriptBundleBuilder.scriptContext;
                    InjectedScript createAssets = injectionFactory2.interfaceScript();
                    ((ItemList) injectionSet3).items.add(createAssets);
                    InjectedScript createStyles = injectionFactory2.loginStateInterfaceScript();
                    ((ItemList) injectionSet3).items.add(createStyles);
                    String read = injectionFactory2.assetReader.readAsset("interface_exported_api.js");
                    ScriptPhase injectionTiming = ScriptPhase.Continuous;
                    InjectedScript scriptInjection = new InjectedScript(read, injectionTiming, null, null, 12);
                    ((ItemList) injectionSet3).items.add(scriptInjection);
                    ((ItemList) injectionSet3).items.addAll(LoginScriptFactory.loginListenerSteps(config));
                    ((ItemList) injectionSet3).items.add(LoginScriptFactory.loginStateStep(config, injectionFactory2.loginController));
                } else {
                    boolean z3 = login instanceof ConfigLoginBase;
                }
                // Each section then populates its own bundle under its index, after the -1 bundle
                // has been filled.
                int i6 = 0;
                for (Object next4 : config.sections) {
                    i5 = i6 + 1;
                    if (i6 < 0) {
                        AppUtils.indexOverflow();
                        throw null;
                    }
                    scriptBundleBuilder.populateScripts(config, i6, (ConfigSection) next4);
                    i6 = i5;
                }
                // CSS interceptors are attached per section index and, for a force-pre-login
                // config, to key -1 from the pre-login data. When the view reports them disabled,
                // none are attached.
                if (view.areCssInterceptorsEnabled()) {
                    CssInterceptorRegistry cssInterceptorRegistry = mainScreenPresenter.accountStore;
                    cssInterceptorRegistry.getClass();
                    int i7 = 0;
                    for (Object next5 : config.sections) {
                        int i8 = i7 + 1;
                        if (i7 < 0) {
                            AppUtils.indexOverflow();
                            throw null;
                        }
                        ConfigSection configSection2 = (ConfigSection) next5;
                        CssInterceptorRegistry.attach(cssInterceptorRegistry.registry.getInterceptorList(i7), configSection2);
                        i7 = i8;
                    }
                    if (z2) {
                        ConfigLoginForcePreLogin configLoginForcePreLogin3 = (ConfigLoginForcePreLogin) login;
                        CssInterceptorRegistry.attach(cssInterceptorRegistry.registry.getInterceptorList(-1), configLoginForcePreLogin3.preLoginData);
                    }
                }
                // i4 still holds 0 from the LoginCallback mode above, so indexing starts at 0.
                // Each section and then key -1 get the view's interceptors followed by the
                // controller's INTERCEPTORS.
                for (Object next6 : config.sections) {
                    i5 = i4 + 1;
                    if (i4 < 0) {
                        AppUtils.indexOverflow();
                        throw null;
                    }
                    InterceptorGroup interceptorList;
                    List interceptors;
                    ConfigSection configSection3 = (ConfigSection) next6;
                    interceptorList = mainScreenPresenter.sessionCache.getInterceptorList(i4);
                    interceptors = view.getInterceptors();
                    ((InterceptorList) interceptorList).addInterceptors(interceptors);
                    interceptorList = mainScreenPresenter.sessionCache.getInterceptorList(i4);
                    ArrayList arrayList14 = new ArrayList();
                    loginListenerImpl.collectInto(arrayList14, ListenerKind.INTERCEPTORS);
                    ((InterceptorList) interceptorList).addInterceptors(arrayList14);
                    i4 = i5;
                }
                InterceptorGroup interceptors2 = mainScreenPresenter.sessionCache.getInterceptorList(-1);
                List viewInterceptors = view.getInterceptors();
                ((InterceptorList) interceptors2).addInterceptors(viewInterceptors);
                interceptors2 = mainScreenPresenter.sessionCache.getInterceptorList(-1);
                ArrayList arrayList15 = new ArrayList();
                loginListenerImpl.collectInto(arrayList15, ListenerKind.INTERCEPTORS);
                ((InterceptorList) interceptors2).addInterceptors(arrayList15);
                ((ListenerPair) a_2.i0().registry.rootScope.get(null, KClassFactory.get(ListenerPair.class))).first = new ItemSelectionHandler(mainScreenPresenter, 2);
                ((ListenerPair) a_2.i0().registry.rootScope.get(null, KClassFactory.get(ListenerPair.class))).second = new ItemSelectionHandler(mainScreenPresenter, 3);
                String userAgentSuffix = view.getUserAgentSuffix();
                a_2.H(userAgentSuffix, "text");
                // The view's user agent suffix is stored in the script bundle builder's title
                // field.
                scriptBundleBuilder.title = userAgentSuffix;
                mainScreenPresenter.signalHandler.getClass();
                // Login section setup runs only after all buckets, bridges and interceptors have
                // been rebuilt.
                mainScreenPresenter.setupLoginSection(config);
                e3 measurement = mainScreenPresenter.memoryCacheAdapter;
                ((IntStateHolder) measurement.v).addListener(new CallbackAdapter(2, measurement));
                return;
            default:
                // The route bridge takes the new config as its host before ConfigUpdateTask is
                // dispatched, so listeners that read host during dispatch see the new value.
                a_2.H(config, "newConfig");
                NativeRouteBridge configHolder = (NativeRouteBridge) obj;
                configHolder.host = config;
                LoggedInStateCheck.dispatch(configHolder.listeners, ConfigUpdateTask.INSTANCE);
                return;
        }
    }
}
