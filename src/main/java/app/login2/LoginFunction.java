/*
 * Packs thirty single-argument behaviours into one class, as shared static instances that each fix
 * an id when built; invoke switches on that id and casts its argument to the type that branch
 * expects. Ids 0–5 each call one callback on a LoginEventListener, and LoginStateHolder chooses
 * which of these instances to pass, with its listener list, to LoggedInStateCheck.dispatch. Ids
 * 6–11 fill a DefinitionModule with bean definitions. Ids 12–14 test a web request's Accept
 * header, format a CSS rule or run a PendingAction. Ids 15–29 convert between packed or wrapped
 * geometry values and vector objects, and an argument of the wrong type fails with
 * ClassCastException at the cast.
 */
package app.login2;

import android.webkit.WebResourceRequest;

import app.assets.AssetReader;
import app.core.ActionStore;
import app.core.AppUpdateChecker;
import app.core.ClientState;
import app.core.CompositeListener;
import app.core.ConnectionObserver;
import app.core.Dispatcher;
import app.core.IntStateHolder;
import app.core.InterceptorGroup;
import app.core.InterceptorRegistry;
import app.core.ItemHolder;
import app.core.ItemList;
import app.core.KoinComponentImpl;
import app.core.ListenerPair;
import app.core.LoginListenerImpl;
import app.core.Navigator;
import app.core.PageListener;
import app.core.Stateful;
import app.core.UpdateListener;
import app.features.LocatorMarker;
import app.features.ProviderMarker;
import app.features.ServiceLocator;
import app.main.ActivityKoinProvider;
import app.permission.PermissionHelper;
import app.permission.PermissionQueue;
import app.script.LoginScriptFactory;
import app.ui.nav.TabHost;
import app.webview.ScriptBundleBuilder;
import biometric.BiometricConfig;
import config.ConfigRepository;
import core.CoreState;
import entries.IndexedEntry;
import entries.NamedEntry;
import entries.TextEntry;
import icons.IconResolver;
import intercept.InterceptorService;
import nativeview.bridge.ModuleRegistrar;
import nativeview.bridge.NativeRouteBridge;
import nativeview.bridge.PermissionRequester;
import services.ActionStoreClient;
import services.StandaloneService;
import session.LoginSession;
import store.LocalStore;
import app.config.ConfigCssItem;
import app.config.ConfigHelpers;
import app.dialogs.PendingAction;
import app.modules.ServiceDefinitions;
import app.modules.ModuleDefinition;
import app.koin.KoinDefinition;
import app.model.path.NodePath;

import bc.h_2;
import bc.s_2;

import com.mivario.mobile.framework.data.login.LoginEventListener;
import com.google.gson.internal.bind.a_2;

import g3.f_2;

import java.util.HashSet;
import java.util.regex.Pattern;

import koin.ScopeRegistry;
import modules.DefinitionModule;

import ob.n_2;

import uc.j_2;

import app.timeout.i_2;

/**
 * Several single-argument functions sharing one class; {@link #value} selects which one runs.
 */
public final class LoginFunction extends h_2 implements ac.c_2 {

    /**
     * Callers reach each behaviour through these constants; the id each one carries is assigned in
     * the static block below.
     */
    public static final LoginFunction LOGIN_SUCCESS_EVENT;
    public static final LoginFunction LOGGED_IN_EVENT;
    public static final LoginFunction LOGGED_OUT_EVENT;
    public static final LoginFunction RE_LOGIN_REQUIRED_EVENT;
    public static final LoginFunction LOGIN_REQUIRED_EVENT;
    public static final LoginFunction LOGIN_FAILED_EVENT;
    public static final LoginFunction APPCOMPAT_MODULE;
    public static final LoginFunction CORE_MODULE;
    public static final LoginFunction SERVICES_MODULE;
    public static final LoginFunction MEDIA_MODULE;
    public static final LoginFunction PAGE_EVENTS_MODULE;
    public static final LoginFunction BROWSER_MODULE;
    public static final LoginFunction CSS_ACCEPT_MATCHER;
    public static final LoginFunction CSS_ITEM_FORMATTER;
    public static final LoginFunction ACTION_RUNNER;
    public static final LoginFunction DP_OFFSET_TO_VECTOR;
    public static final LoginFunction VECTOR_TO_DP_OFFSET;
    public static final LoginFunction DP_TO_VECTOR;
    public static final LoginFunction VECTOR_TO_DP;
    public static final LoginFunction FLOAT_TO_VECTOR;
    public static final LoginFunction VECTOR_TO_FLOAT;
    public static final LoginFunction INT_OFFSET_TO_VECTOR;
    public static final LoginFunction VECTOR_TO_INT_OFFSET;
    public static final LoginFunction INT_SIZE_TO_VECTOR;
    public static final LoginFunction VECTOR_TO_INT_SIZE;
    public static final LoginFunction INT_TO_VECTOR;
    public static final LoginFunction VECTOR_TO_INT;
    public static final LoginFunction OFFSET_TO_VECTOR;
    public static final LoginFunction VECTOR_TO_OFFSET;
    public static final LoginFunction RECT_TO_VECTOR;

    static {
        // The ids given here must match the case labels in invoke: 0–28 each have a case and 29
        // falls to default, so any other number would also run the rectangle branch. The block
        // runs before the INSTANCE field declared after it, because static initializers run in
        // source order, so INSTANCE picks up the already built LOGGED_OUT_EVENT.
        LOGIN_SUCCESS_EVENT = new LoginFunction(0);
        LOGGED_IN_EVENT = new LoginFunction(1);
        LOGGED_OUT_EVENT = new LoginFunction(2);
        RE_LOGIN_REQUIRED_EVENT = new LoginFunction(3);
        LOGIN_REQUIRED_EVENT = new LoginFunction(4);
        LOGIN_FAILED_EVENT = new LoginFunction(5);
        APPCOMPAT_MODULE = new LoginFunction(6);
        CORE_MODULE = new LoginFunction(7);
        SERVICES_MODULE = new LoginFunction(8);
        MEDIA_MODULE = new LoginFunction(9);
        PAGE_EVENTS_MODULE = new LoginFunction(10);
        BROWSER_MODULE = new LoginFunction(11);
        CSS_ACCEPT_MATCHER = new LoginFunction(12);
        CSS_ITEM_FORMATTER = new LoginFunction(13);
        ACTION_RUNNER = new LoginFunction(14);
        DP_OFFSET_TO_VECTOR = new LoginFunction(15);
        VECTOR_TO_DP_OFFSET = new LoginFunction(16);
        DP_TO_VECTOR = new LoginFunction(17);
        VECTOR_TO_DP = new LoginFunction(18);
        FLOAT_TO_VECTOR = new LoginFunction(19);
        VECTOR_TO_FLOAT = new LoginFunction(20);
        INT_OFFSET_TO_VECTOR = new LoginFunction(21);
        VECTOR_TO_INT_OFFSET = new LoginFunction(22);
        INT_SIZE_TO_VECTOR = new LoginFunction(23);
        VECTOR_TO_INT_SIZE = new LoginFunction(24);
        INT_TO_VECTOR = new LoginFunction(25);
        VECTOR_TO_INT = new LoginFunction(26);
        OFFSET_TO_VECTOR = new LoginFunction(27);
        VECTOR_TO_OFFSET = new LoginFunction(28);
        RECT_TO_VECTOR = new LoginFunction(29);
    }

    // The event the login-loading state hands its waiting listeners when login is off.
    public static final LoginFunction INSTANCE = LOGGED_OUT_EVENT;

    /**
     * Selects the branch of invoke; being final, one instance always runs the same branch.
     */
    public final int value;

    /**
     * Public, so code can build further instances, but only ids 0–28 reach a named case and every
     * other id runs the default rectangle conversion.
     */
    public LoginFunction(int i) {
        super(1);
        this.value = i;
    }

    /**
     * Returns unit for branches that only cause an effect (listener callbacks, module
     * registrations, running an action). The matcher returns a boxed Boolean, the formatter
     * returns whatever ConfigHelpers.appendSuffix returns, and the conversions return a new
     * wrapper or a boxed Float or Integer. The argument is never checked against the id before its
     * cast.
     */
    @Override
    public Object invoke(Object obj) {
        // Shared return value for every side-effect branch, so callers get the same object
        // whatever work was done.
        n_2 unit = n_2.a;
        // Every bean built in ids 6–11 receives this same root qualifier as its first constructor
        // argument.
        NodePath rootQualifier = ScopeRegistry.rootQualifier;
        int id = this.value;
        // Only id 12 can set this; it stays false when the Accept header is absent.
        boolean matches = false;
        // Ids 0 through 28 have explicit cases, and each case returns, so none falls through into
        // the next.
        switch (id) {
            case 0: {
                // Id 0 is chosen by LoginStateHolder.updateLoginState when a true report arrives
                // and the last applied value was FALSE, that is, a false-to-true change.
                LoginEventListener listener = (LoginEventListener) obj;
                a_2.H(listener, "it");
                listener.onLoginSuccessful();
                return unit;
            }
            case 1: {
                // Id 1 is the true-report case when no value has been applied yet, with
                // currentValue null as after resetState; a TRUE current value never gets here,
                // because updateLoginState returns early when the report equals it.
                LoginEventListener listener = (LoginEventListener) obj;
                a_2.H(listener, "it");
                listener.onLoggedIn();
                return unit;
            }
            case 2: {
                // Id 2 is sent only when a false report follows an applied TRUE. updateLoginState
                // clears the host's logged-in flag before dispatching it, while for ids 0 and 1
                // the flag is set after dispatch and ids 3 and 4 leave it untouched.
                LoginEventListener listener = (LoginEventListener) obj;
                a_2.H(listener, "it");
                listener.onLoggedOut();
                return unit;
            }
            case 3: {
                // Id 3 replaces id 4 for a false report with no applied TRUE when the host reports
                // a stored session and isLoggingIn is set. For example, after setLoading(true)
                // with a stored session, a first false report gives this event.
                LoginEventListener listener = (LoginEventListener) obj;
                a_2.H(listener, "it");
                listener.onReLoginRequired();
                return unit;
            }
            case 4: {
                // Id 4 covers the remaining false reports with no applied TRUE: either there is no
                // stored session, or isLoggingIn is false.
                LoginEventListener listener = (LoginEventListener) obj;
                a_2.H(listener, "it");
                listener.onLoginRequired();
                return unit;
            }
            case 5: {
                // Id 5 is dispatched only from LoginStateHolder.dispatchLoginFailed, which then
                // clears the host's logged-in flag. It does not pass through updateLoginState, so
                // currentValue and the pending count keep their values.
                LoginEventListener listener = (LoginEventListener) obj;
                a_2.H(listener, "it");
                listener.onLoginFailed();
                return unit;
            }
            case 6: {
                // Ids 6–11 each fill the module they are given. Beans built with a final argument
                // of 2 are wrapped in sd.a_2, passed to module.a and never added to the module's c
                // set. Beans built with 1 go through f_2.j and are added to c only when the
                // module's a flag is true. Id 6 registers a single bean of the first kind, for
                // AppCompatActivity.
                DefinitionModule module = (DefinitionModule) obj;
                a_2.H(module, "$this$module");
                ServiceDefinitions componentDefinition = ServiceDefinitions.currentActivityProvider;
                bc.d_2 componentClass = s_2.a(androidx.appcompat.app.AppCompatActivity.class);
                qd.a_2 componentBean = new qd.a_2(rootQualifier, componentClass, componentDefinition, 2);
                module.a(new sd.a_2(componentBean));
                return unit;
            }
            case 7: {
                DefinitionModule module = (DefinitionModule) obj;
                a_2.H(module, "$this$module");
                ServiceDefinitions controllerDefinition = ServiceDefinitions.serviceFactory;
                bc.d_2 controllerClass = s_2.a(IntStateHolder.class);
                sd.c_2 controllerFactory = f_2.j(new qd.a_2(rootQualifier, controllerClass, controllerDefinition, 1), module);
                // Both module fields are read once here and reused by every later check in this
                // branch.
                HashSet eagerInstances = module.c;
                boolean createdAtStart = module.a;
                // With the flag false nothing from this branch enters c, though f_2.j still
                // creates every factory.
                if (createdAtStart) {
                    eagerInstances.add(controllerFactory);
                }
                // From here on, ModuleDefinition entries and ServiceDefinitions entries are mixed.
                // Both go in as the third constructor argument, so the kind never decides which
                // path a bean takes; only the final 1 or 2 does.
                ModuleDefinition dataDefinition = ModuleDefinition.SINGLETON0;
                bc.d_2 dataClass = s_2.a(ActionStoreClient.class);
                sd.c_2 dataFactory = f_2.j(new qd.a_2(rootQualifier, dataClass, dataDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(dataFactory);
                }
                ModuleDefinition stateDefinition = ModuleDefinition.SINGLETON1;
                bc.d_2 stateClass = s_2.a(AppUpdateChecker.class);
                sd.c_2 stateFactory = f_2.j(new qd.a_2(rootQualifier, stateClass, stateDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(stateFactory);
                }
                // InterceptorGroup is built with 2, so like LoginSession further down it goes
                // through module.a and skips the eager-set check.
                ModuleDefinition requestDefinition = ModuleDefinition.SINGLETON8;
                bc.d_2 requestClass = s_2.a(InterceptorGroup.class);
                qd.a_2 requestBean = new qd.a_2(rootQualifier, requestClass, requestDefinition, 2);
                module.a(new sd.a_2(requestBean));
                ModuleDefinition dispatcherDefinition = ModuleDefinition.SINGLETON2;
                bc.d_2 dispatcherClass = s_2.a(LoginListenerImpl.class);
                sd.c_2 dispatcherFactory = f_2.j(new qd.a_2(rootQualifier, dispatcherClass, dispatcherDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(dispatcherFactory);
                }
                ModuleDefinition sessionDefinition = ModuleDefinition.SINGLETON3;
                bc.d_2 sessionClass = s_2.a(PermissionHelper.class);
                sd.c_2 sessionFactory = f_2.j(new qd.a_2(rootQualifier, sessionClass, sessionDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(sessionFactory);
                }
                ServiceDefinitions sessionRequestDefinition = ServiceDefinitions.stateFactory;
                bc.d_2 sessionRequestClass = s_2.a(LoginSession.class);
                qd.a_2 sessionRequestBean = new qd.a_2(rootQualifier, sessionRequestClass, sessionRequestDefinition, 2);
                module.a(new sd.a_2(sessionRequestBean));
                ServiceDefinitions hostDefinition = ServiceDefinitions.sequenceFactory;
                bc.d_2 hostClass = s_2.a(CredentialsStore.class);
                sd.c_2 hostFactory = f_2.j(new qd.a_2(rootQualifier, hostClass, hostDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(hostFactory);
                }
                ServiceDefinitions loginStateDefinition = ServiceDefinitions.dependencyFactory;
                // LoginController is the interface LoginStateHolder implements. This registration
                // takes its definition from ServiceDefinitions.dependencyFactory, so what that
                // entry supplies decides the instance it yields.
                bc.d_2 loginStateClass = s_2.a(LoginController.class);
                sd.c_2 loginStateFactory = f_2.j(new qd.a_2(rootQualifier, loginStateClass, loginStateDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(loginStateFactory);
                }
                ServiceDefinitions settingsDefinition = ServiceDefinitions.listenerPair;
                bc.d_2 settingsClass = s_2.a(ListenerPair.class);
                sd.c_2 settingsFactory = f_2.j(new qd.a_2(rootQualifier, settingsClass, settingsDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(settingsFactory);
                }
                ServiceDefinitions cacheStoreDefinition = ServiceDefinitions.nodeFactory;
                bc.d_2 cacheStoreClass = s_2.a(InterceptorService.class);
                sd.c_2 cacheStoreFactory = f_2.j(new qd.a_2(rootQualifier, cacheStoreClass, cacheStoreDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(cacheStoreFactory);
                }
                ServiceDefinitions registryDefinition = ServiceDefinitions.clientState;
                bc.d_2 registryClass = s_2.a(ClientState.class);
                sd.c_2 registryFactory = f_2.j(new qd.a_2(rootQualifier, registryClass, registryDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(registryFactory);
                }
                // Binds the registry factory to the Stateful type as well, so a request for
                // either type reaches the same factory. It must follow the registry registration,
                // because it takes registryFactory.
                j_2.j(new KoinDefinition(module, registryFactory), new hc.b_2[]{s_2.a(Stateful.class)});
                ServiceDefinitions resourceDefinition = ServiceDefinitions.a0Holder;
                bc.d_2 resourceClass = s_2.a(CoreState.class);
                sd.c_2 resourceFactory = f_2.j(new qd.a_2(rootQualifier, resourceClass, resourceDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(resourceFactory);
                }
                ServiceDefinitions cacheControllerDefinition = ServiceDefinitions.nativeRouteBridge;
                bc.d_2 cacheControllerClass = s_2.a(NativeRouteBridge.class);
                sd.c_2 cacheControllerFactory = f_2.j(new qd.a_2(rootQualifier, cacheControllerClass, cacheControllerDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(cacheControllerFactory);
                }
                ServiceDefinitions loaderDefinition = ServiceDefinitions.connectionMonitor;
                bc.d_2 loaderClass = s_2.a(ConnectionObserver.class);
                sd.c_2 loaderFactory = f_2.j(new qd.a_2(rootQualifier, loaderClass, loaderDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(loaderFactory);
                }
                ServiceDefinitions syncDefinition = ServiceDefinitions.permissionRequester;
                bc.d_2 syncClass = s_2.a(PermissionRequester.class);
                sd.c_2 syncFactory = f_2.j(new qd.a_2(rootQualifier, syncClass, syncDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(syncFactory);
                }
                ServiceDefinitions parserDefinition = ServiceDefinitions.moduleRegistrar;
                bc.d_2 parserClass = s_2.a(ModuleRegistrar.class);
                sd.c_2 parserFactory = f_2.j(new qd.a_2(rootQualifier, parserClass, parserDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(parserFactory);
                }
                ServiceDefinitions contentStoreDefinition = ServiceDefinitions.itemHolder;
                bc.d_2 contentStoreClass = s_2.a(ItemHolder.class);
                sd.c_2 contentStoreFactory = f_2.j(new qd.a_2(rootQualifier, contentStoreClass, contentStoreDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(contentStoreFactory);
                }
                ServiceDefinitions notificationDefinition = ServiceDefinitions.koinComponentImpl;
                bc.d_2 notificationClass = s_2.a(KoinComponentImpl.class);
                sd.c_2 notificationFactory = f_2.j(new qd.a_2(rootQualifier, notificationClass, notificationDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(notificationFactory);
                }
                ServiceDefinitions pageRepositoryDefinition = ServiceDefinitions.serviceLocator;
                bc.d_2 pageRepositoryClass = s_2.a(ServiceLocator.class);
                sd.c_2 pageRepositoryFactory = f_2.j(new qd.a_2(rootQualifier, pageRepositoryClass, pageRepositoryDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(pageRepositoryFactory);
                }
                // One page repository factory answers for LocatorMarker and ProviderMarker as well.
                // Moving this above the factory line would leave nothing to bind.
                j_2.j(new KoinDefinition(module, pageRepositoryFactory), new hc.b_2[]{s_2.a(LocatorMarker.class), s_2.a(ProviderMarker.class)});
                ServiceDefinitions connectivityDefinition = ServiceDefinitions.actionStore;
                bc.d_2 connectivityClass = s_2.a(ActionStore.class);
                sd.c_2 connectivityFactory = f_2.j(new qd.a_2(rootQualifier, connectivityClass, connectivityDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(connectivityFactory);
                }
                ModuleDefinition filterDefinition = ModuleDefinition.SINGLETON4;
                bc.d_2 filterClass = s_2.a(PermissionQueue.class);
                sd.c_2 filterFactory = f_2.j(new qd.a_2(rootQualifier, filterClass, filterDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(filterFactory);
                }
                ModuleDefinition preferenceDefinition = ModuleDefinition.SINGLETON5;
                bc.d_2 preferenceClass = s_2.a(Navigator.class);
                sd.c_2 preferenceFactory = f_2.j(new qd.a_2(rootQualifier, preferenceClass, preferenceDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(preferenceFactory);
                }
                ModuleDefinition messageDefinition = ModuleDefinition.SINGLETON6;
                bc.d_2 messageClass = s_2.a(ConfigRepository.class);
                sd.c_2 messageFactory = f_2.j(new qd.a_2(rootQualifier, messageClass, messageDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(messageFactory);
                }
                ModuleDefinition webConfigDefinition = ModuleDefinition.SINGLETON7;
                bc.d_2 webConfigClass = s_2.a(InterceptorRegistry.class);
                sd.c_2 webConfigFactory = f_2.j(new qd.a_2(rootQualifier, webConfigClass, webConfigDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(webConfigFactory);
                }
                ModuleDefinition cookieDefinition = ModuleDefinition.SINGLETON9;
                bc.d_2 cookieClass = s_2.a(ItemList.class);
                sd.c_2 cookieFactory = f_2.j(new qd.a_2(rootQualifier, cookieClass, cookieDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(cookieFactory);
                }
                // Last registration of id 7. The only extra type bindings made in this branch are
                // the Stateful, LocatorMarker and ProviderMarker ones above.
                ModuleDefinition taskDefinition = ModuleDefinition.SINGLETON10;
                bc.d_2 taskClass = s_2.a(StandaloneService.class);
                sd.c_2 taskFactory = f_2.j(new qd.a_2(rootQualifier, taskClass, taskDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(taskFactory);
                }
                return unit;
            }
            case 8: {
                DefinitionModule module = (DefinitionModule) obj;
                a_2.H(module, "$this$module");
                // In id 8, LoginScriptFactory and BiometricConfig take the eager-set path, while
                // InjectionTome and ScriptBundleBuilder are built with 2 and go straight to
                // module.a.
                ServiceDefinitions sessionCacheDefinition = ServiceDefinitions.loginScriptFactory;
                bc.d_2 sessionCacheClass = s_2.a(LoginScriptFactory.class);
                sd.c_2 sessionCacheFactory = f_2.j(new qd.a_2(rootQualifier, sessionCacheClass, sessionCacheDefinition, 1), module);
                // Read after the first factory is created, so this branch's first eager check
                // happens here; the pattern then matches id 7.
                HashSet eagerInstances = module.c;
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    eagerInstances.add(sessionCacheFactory);
                }
                ServiceDefinitions jobDefinition = ServiceDefinitions.indexedItemFactory;
                bc.d_2 jobClass = s_2.a(injection.InjectionTome.class);
                qd.a_2 jobBean = new qd.a_2(rootQualifier, jobClass, jobDefinition, 2);
                module.a(new sd.a_2(jobBean));
                ServiceDefinitions operationDefinition = ServiceDefinitions.scriptBundleBuilderFactory;
                bc.d_2 operationClass = s_2.a(ScriptBundleBuilder.class);
                qd.a_2 operationBean = new qd.a_2(rootQualifier, operationClass, operationDefinition, 2);
                module.a(new sd.a_2(operationBean));
                ServiceDefinitions networkDefinition = ServiceDefinitions.biometricPromptCompat;
                bc.d_2 networkClass = s_2.a(BiometricConfig.class);
                sd.c_2 networkFactory = f_2.j(new qd.a_2(rootQualifier, networkClass, networkDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(networkFactory);
                }
                return unit;
            }
            case 9: {
                DefinitionModule module = (DefinitionModule) obj;
                a_2.H(module, "$this$module");
                // Id 9 registers the three entry types through module.a first, and reads the
                // module's a and c fields only afterwards, for IconResolver and LocalStore.
                ServiceDefinitions itemMapperDefinition = ServiceDefinitions.namedFactory;
                bc.d_2 itemMapperClass = s_2.a(NamedEntry.class);
                qd.a_2 itemMapperBean = new qd.a_2(rootQualifier, itemMapperClass, itemMapperDefinition, 2);
                module.a(new sd.a_2(itemMapperBean));
                ServiceDefinitions listMapperDefinition = ServiceDefinitions.stringFactory;
                bc.d_2 listMapperClass = s_2.a(TextEntry.class);
                qd.a_2 listMapperBean = new qd.a_2(rootQualifier, listMapperClass, listMapperDefinition, 2);
                module.a(new sd.a_2(listMapperBean));
                ServiceDefinitions detailMapperDefinition = ServiceDefinitions.intFactory;
                bc.d_2 detailMapperClass = s_2.a(IndexedEntry.class);
                qd.a_2 detailMapperBean = new qd.a_2(rootQualifier, detailMapperClass, detailMapperDefinition, 2);
                module.a(new sd.a_2(detailMapperBean));
                ServiceDefinitions locationDefinition = ServiceDefinitions.lServiceFactory;
                bc.d_2 locationClass = s_2.a(IconResolver.class);
                sd.c_2 locationFactory = f_2.j(new qd.a_2(rootQualifier, locationClass, locationDefinition, 1), module);
                HashSet eagerInstances = module.c;
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    eagerInstances.add(locationFactory);
                }
                ServiceDefinitions storageDefinition = ServiceDefinitions.kFactory;
                bc.d_2 storageClass = s_2.a(LocalStore.class);
                sd.c_2 storageFactory = f_2.j(new qd.a_2(rootQualifier, storageClass, storageDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(storageFactory);
                }
                return unit;
            }
            case 10: {
                DefinitionModule module = (DefinitionModule) obj;
                a_2.H(module, "$this$module");
                // In id 10, TabHost goes through module.a, while AssetReader and CompositeListener
                // take the eager-set path.
                ServiceDefinitions feedDefinition = ServiceDefinitions.tabHost;
                bc.d_2 feedClass = s_2.a(TabHost.class);
                qd.a_2 feedBean = new qd.a_2(rootQualifier, feedClass, feedDefinition, 2);
                module.a(new sd.a_2(feedBean));
                ServiceDefinitions dialogDefinition = ServiceDefinitions.assetReader;
                bc.d_2 dialogClass = s_2.a(AssetReader.class);
                sd.c_2 dialogFactory = f_2.j(new qd.a_2(rootQualifier, dialogClass, dialogDefinition, 1), module);
                HashSet eagerInstances = module.c;
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    eagerInstances.add(dialogFactory);
                }
                ServiceDefinitions hubDefinition = ServiceDefinitions.compositeListener;
                bc.d_2 hubClass = s_2.a(CompositeListener.class);
                sd.c_2 hubFactory = f_2.j(new qd.a_2(rootQualifier, hubClass, hubDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(hubFactory);
                }
                // The hub factory is also bound to the three listener types, so all of them resolve to
                // the one hub definition.
                j_2.j(new KoinDefinition(module, hubFactory), new hc.b_2[]{s_2.a(Dispatcher.class), s_2.a(UpdateListener.class), s_2.a(PageListener.class)});
                return unit;
            }
            case 11: {
                DefinitionModule module = (DefinitionModule) obj;
                a_2.H(module, "$this$module");
                // Id 11 registers only ActivityKoinProvider, and reads a and c straight from the
                // module instead of caching them in locals.
                ServiceDefinitions browserDefinition = ServiceDefinitions.activityKoinProvider;
                bc.d_2 browserClass = s_2.a(ActivityKoinProvider.class);
                sd.c_2 browserFactory = f_2.j(new qd.a_2(rootQualifier, browserClass, browserDefinition, 1), module);
                if (module.a) {
                    module.c.add(browserFactory);
                }
                return unit;
            }
            case 12: {
                WebResourceRequest request = (WebResourceRequest) obj;
                a_2.H(request, "it");
                String accept = (String) request.getRequestHeaders().get("Accept");
                if (accept != null) {
                    // A new Pattern is compiled on every call. The literal has no special
                    // characters and no flags, so it matches the three lowercase letters as
                    // written, and TEXT/CSS gives false.
                    Pattern pattern = Pattern.compile("css");
                    a_2.G(pattern, "compile(pattern)");
                    matches = pattern.matcher(accept).find();
                }
                return matches;
            }
            case 13: {
                // Id 13 writes the selector followed by a space and an opening brace, so selector
                // body gives body {. It then hands that builder, the item's properties and the
                // closing brace character to ConfigHelpers.appendSuffix and returns the result.
                ConfigCssItem item = (ConfigCssItem) obj;
                a_2.H(item, "it");
                return ConfigHelpers.appendSuffix(new StringBuilder().append(item.selector).append(" {"), item.properties, '}');
            }
            case 14: {
                // Id 14 runs the action on the calling thread and returns unit once execute
                // returns; any exception thrown by execute propagates out of invoke.
                PendingAction action = (PendingAction) obj;
                a_2.H(action, "it");
                action.execute();
                return unit;
            }
            case 15: {
                // Ids 15 and 16 are a pair. Id 15 reads the long in the argument's a field, splits
                // it into two floats with the static helpers a and b, and wraps them in a w0.j_2.
                // Id 16 reads the vector's a and b fields and packs them back with i7.h_2.e.
                long packed = ((b3.e_2) obj).a;
                float x = b3.e_2.a(packed);
                float y = b3.e_2.b(packed);
                return new w0.j_2(x, y);
            }
            case 16: {
                w0.j_2 vector = (w0.j_2) obj;
                a_2.H(vector, "it");
                long packed = i7.h_2.e(vector.a, vector.b);
                return new b3.e_2(packed);
            }
            case 17: {
                // Ids 17 and 18 move a single float between the u field of b3.d_2 and the a field
                // of i_2 without changing its value.
                float dp = ((b3.d_2) obj).u;
                return new i_2(dp);
            }
            case 18: {
                i_2 vector = (i_2) obj;
                a_2.H(vector, "it");
                float dp = vector.a;
                return new b3.d_2(dp);
            }
            case 19: {
                // Id 19 accepts any Number, and a Long or Double is narrowed to float, so for
                // example the Long 16777217 becomes 16777216.0f.
                float floatValue = ((Number) obj).floatValue();
                return new i_2(floatValue);
            }
            case 20: {
                i_2 vector = (i_2) obj;
                a_2.H(vector, "it");
                // Autoboxed to Float, since invoke returns Object.
                return vector.a;
            }
            case 21: {
                // Id 21 takes the first component from the high 32 bits of the packed long, as an
                // int, and the second from the static helper a. The shift is arithmetic, so for
                // packed 0x0000000500000007 it gives 5, and a high half of 0xFFFFFFFF gives -1.
                long packed = ((b3.g_2) obj).a;
                float y = b3.g_2.a(packed);
                return new w0.j_2((int) (packed >> 32), y);
            }
            case 22: {
                w0.j_2 vector = (w0.j_2) obj;
                a_2.H(vector, "it");
                // Reverse direction of id 21: each component passes through a_2.a1, and g7.a_2.d
                // packs the two results into the long stored in b3.g_2.
                long packed = g7.a_2.d(a_2.a1(vector.a),
                        a_2.a1(vector.b));
                return new b3.g_2(packed);
            }
            case 23: {
                // Id 23 decodes like id 21: the first value is the signed high 32 bits of the
                // long, and the second comes from b3.h_2.a.
                long packed = ((b3.h_2) obj).a;
                float height = b3.h_2.a(packed);
                return new w0.j_2((int) (packed >> 32), height);
            }
            case 24: {
                w0.j_2 vector = (w0.j_2) obj;
                a_2.H(vector, "it");
                // Reverse direction of id 23: both components pass through a_2.a1, and i7.h_2.i
                // packs them.
                long packed = i7.h_2.i(a_2.a1(vector.a),
                        a_2.a1(vector.b));
                return new b3.h_2(packed);
            }
            case 25: {
                // Id 25 calls intValue, so a Double 2.9 becomes 2 and then 2.0f. Widening the int
                // to float loses precision above 16777216 in magnitude, so 16777217 becomes
                // 16777216.0f.
                float f = ((Number) obj).intValue();
                return new i_2(f);
            }
            case 26: {
                i_2 vector = (i_2) obj;
                a_2.H(vector, "it");
                // The cast truncates toward zero: 2.9f gives 2 and -2.9f gives -2. NaN gives 0,
                // and values beyond the int range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE.
                return (int) vector.a;
            }
            case 27: {
                // Ids 27 and 28 are another pair. Id 27 unpacks x1.c_2's long with its static
                // helpers b and c, and id 28 packs the vector back with i7.h_2.m.
                long packed = ((x1.c_2) obj).a;
                float x = x1.c_2.b(packed);
                float y = x1.c_2.c(packed);
                return new w0.j_2(x, y);
            }
            case 28: {
                w0.j_2 vector = (w0.j_2) obj;
                a_2.H(vector, "it");
                long packed = i7.h_2.m(vector.a, vector.b);
                return new x1.c_2(packed);
            }
            default: {
                // Every id not matched above lands here, including 29. The fields a, b, c and d
                // are passed to w0.k_2 in that same order, although c and d are read first, so a
                // rect with a=1, b=2, c=3, d=4 gives w0.k_2(1, 2, 3, 4). No id converts back the
                // other way.
                x1.d_2 rect = (x1.d_2) obj;
                a_2.H(rect, "it");
                float right = rect.c;
                float bottom = rect.d;
                float left = rect.a;
                float top = rect.b;
                return new w0.k_2(left, top, right, bottom);
            }
        }
    }
}
