package app.login2;

import android.webkit.WebResourceRequest;

import app.background.BackgroundJob;
import app.browser.BrowserLauncher;
import app.cache.CacheStore;
import app.config.ConfigCssItem;
import app.config.ConfigHelpers;
import app.content.ContentFilter;
import app.content.ContentLoader;
import app.content.ContentParser;
import app.content.ContentStore;
import app.core.AppController;
import app.core.AppStateStore;
import app.core.CacheController;
import app.core.ConnectivityMonitor;
import app.core.EventDispatcher;
import app.core.LifecycleEventSource;
import app.core.ListenerRegistry;
import app.core.ListenerSource;
import app.core.MessageHandler;
import app.core.NavigationEventSource;
import app.core.NotificationController;
import app.core.PageEventHub;
import app.core.PageEventSource;
import app.core.PreferenceRepository;
import app.core.RequestBuilder;
import app.core.ResourceProvider;
import app.core.SettingsRepository;
import app.core.SyncController;
import app.core.TaskRunner;
import app.data.DataRepository;
import app.dialogs.DialogManager;
import app.dialogs.PendingAction;
import app.feed.FeedRequest;
import app.location.LocationProvider;
import app.media.MediaDetailMapper;
import app.media.MediaItemMapper;
import app.media.MediaListMapper;
import app.modules.ModuleDefinitions;
import app.modules.ModuleProviders;
import app.network.NetworkClient;
import app.pages.PageReader;
import app.pages.PageRepository;
import app.pages.PageWriter;
import app.queue.QueuedOperation;
import app.session.SessionCache;
import app.session.SessionManager;
import app.session.SessionRequest;
import app.storage.SecureStorage;
import app.web.WebClientConfig;
import app.web.WebCookieStore;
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

    public final int value;

    public LoginFunction(int i) {
        super(1);
        this.value = i;
    }

    /**
     * Runs the function selected by value on obj. Event cases return the unit value, the module
     * cases register definitions on the module and return unit, and the conversion cases return a
     * new wrapper. Any value above 28 falls through to the rectangle conversion in default, so a
     * wrong id fails at the cast there rather than being rejected.
     */
    @Override
    public Object invoke(Object obj) {
        // Shared by every case that returns nothing useful, so callers get one common result
        // object.
        n_2 unit = n_2.a;
        // Every definition in the module cases is registered under this same root qualifier, so
        // two registrations of one class would share a key.
        NodePath rootQualifier = ScopeRegistry.rootQualifier;
        int id = this.value;
        // Only case 12 changes this; it stays false when the Accept header is absent.
        boolean matches = false;
        switch (id) {
            case 0: {
                // A listener of the wrong type fails here with ClassCastException before the null
                // check runs.
                LoginEventListener listener = (LoginEventListener) obj;
                a_2.H(listener, "it");
                listener.onLoginSuccessful();
                return unit;
            }
            case 1: {
                LoginEventListener listener = (LoginEventListener) obj;
                a_2.H(listener, "it");
                listener.onLoggedIn();
                return unit;
            }
            case 2: {
                LoginEventListener listener = (LoginEventListener) obj;
                a_2.H(listener, "it");
                listener.onLoggedOut();
                return unit;
            }
            case 3: {
                LoginEventListener listener = (LoginEventListener) obj;
                a_2.H(listener, "it");
                listener.onReLoginRequired();
                return unit;
            }
            case 4: {
                LoginEventListener listener = (LoginEventListener) obj;
                a_2.H(listener, "it");
                listener.onLoginRequired();
                return unit;
            }
            case 5: {
                LoginEventListener listener = (LoginEventListener) obj;
                a_2.H(listener, "it");
                listener.onLoginFailed();
                return unit;
            }
            case 6: {
                // The module cases expect the module receiver; the "$this$module" label only names
                // the argument in a null-check failure.
                DefinitionModule module = (DefinitionModule) obj;
                a_2.H(module, "$this$module");
                ModuleDefinitions componentDefinition = ModuleDefinitions.APPCOMPAT_COMPONENT;
                // This definition is built with kind 2 and added through module.a, unlike the kind
                // 1 factories, and it never goes into the eager set.
                bc.d_2 componentClass = s_2.a(androidx.appcompat.app.AppCompatActivity.class);
                qd.a_2 componentBean = new qd.a_2(rootQualifier, componentClass, componentDefinition, 2);
                module.a(new sd.a_2(componentBean));
                return unit;
            }
            case 7: {
                DefinitionModule module = (DefinitionModule) obj;
                a_2.H(module, "$this$module");
                ModuleDefinitions controllerDefinition = ModuleDefinitions.APP_CONTROLLER;
                bc.d_2 controllerClass = s_2.a(AppController.class);
                sd.c_2 controllerFactory = f_2.j(new qd.a_2(rootQualifier, controllerClass, controllerDefinition, 1), module);
                // The eager set and created-at-start flag are read once and reused for every
                // factory below. A factory is added to the eager set only when the flag is set, so
                // with the flag off every kind 1 definition here stays lazy.
                HashSet eagerInstances = module.c;
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    eagerInstances.add(controllerFactory);
                }
                ModuleProviders dataDefinition = ModuleProviders.DATA_REPOSITORY;
                bc.d_2 dataClass = s_2.a(DataRepository.class);
                sd.c_2 dataFactory = f_2.j(new qd.a_2(rootQualifier, dataClass, dataDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(dataFactory);
                }
                ModuleProviders stateDefinition = ModuleProviders.APP_STATE_STORE;
                bc.d_2 stateClass = s_2.a(AppStateStore.class);
                sd.c_2 stateFactory = f_2.j(new qd.a_2(rootQualifier, stateClass, stateDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(stateFactory);
                }
                ModuleProviders requestDefinition = ModuleProviders.REQUEST_BUILDER;
                bc.d_2 requestClass = s_2.a(RequestBuilder.class);
                qd.a_2 requestBean = new qd.a_2(rootQualifier, requestClass, requestDefinition, 2);
                module.a(new sd.a_2(requestBean));
                ModuleProviders dispatcherDefinition = ModuleProviders.EVENT_DISPATCHER;
                bc.d_2 dispatcherClass = s_2.a(EventDispatcher.class);
                sd.c_2 dispatcherFactory = f_2.j(new qd.a_2(rootQualifier, dispatcherClass, dispatcherDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(dispatcherFactory);
                }
                ModuleProviders sessionDefinition = ModuleProviders.SESSION_MANAGER;
                bc.d_2 sessionClass = s_2.a(SessionManager.class);
                sd.c_2 sessionFactory = f_2.j(new qd.a_2(rootQualifier, sessionClass, sessionDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(sessionFactory);
                }
                ModuleDefinitions sessionRequestDefinition = ModuleDefinitions.SESSION_REQUEST;
                bc.d_2 sessionRequestClass = s_2.a(SessionRequest.class);
                qd.a_2 sessionRequestBean = new qd.a_2(rootQualifier, sessionRequestClass, sessionRequestDefinition, 2);
                module.a(new sd.a_2(sessionRequestBean));
                ModuleDefinitions hostDefinition = ModuleDefinitions.LOGIN_HOST;
                bc.d_2 hostClass = s_2.a(LoginHost.class);
                sd.c_2 hostFactory = f_2.j(new qd.a_2(rootQualifier, hostClass, hostDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(hostFactory);
                }
                ModuleDefinitions loginStateDefinition = ModuleDefinitions.LOGIN_STATE;
                bc.d_2 loginStateClass = s_2.a(LoginState.class);
                sd.c_2 loginStateFactory = f_2.j(new qd.a_2(rootQualifier, loginStateClass, loginStateDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(loginStateFactory);
                }
                ModuleDefinitions settingsDefinition = ModuleDefinitions.SETTINGS_REPOSITORY;
                bc.d_2 settingsClass = s_2.a(SettingsRepository.class);
                sd.c_2 settingsFactory = f_2.j(new qd.a_2(rootQualifier, settingsClass, settingsDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(settingsFactory);
                }
                ModuleDefinitions cacheStoreDefinition = ModuleDefinitions.CACHE_STORE;
                bc.d_2 cacheStoreClass = s_2.a(CacheStore.class);
                sd.c_2 cacheStoreFactory = f_2.j(new qd.a_2(rootQualifier, cacheStoreClass, cacheStoreDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(cacheStoreFactory);
                }
                ModuleDefinitions registryDefinition = ModuleDefinitions.LISTENER_REGISTRY;
                bc.d_2 registryClass = s_2.a(ListenerRegistry.class);
                sd.c_2 registryFactory = f_2.j(new qd.a_2(rootQualifier, registryClass, registryDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(registryFactory);
                }
                // Binds the registry factory to the ListenerSource type as well, so a request for
                // either type reaches the same factory. It must follow the registry registration,
                // because it takes registryFactory.
                j_2.j(new KoinDefinition(module, registryFactory), new hc.b_2[]{s_2.a(ListenerSource.class)});
                ModuleDefinitions resourceDefinition = ModuleDefinitions.RESOURCE_PROVIDER;
                bc.d_2 resourceClass = s_2.a(ResourceProvider.class);
                sd.c_2 resourceFactory = f_2.j(new qd.a_2(rootQualifier, resourceClass, resourceDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(resourceFactory);
                }
                ModuleDefinitions cacheControllerDefinition = ModuleDefinitions.CACHE_CONTROLLER;
                bc.d_2 cacheControllerClass = s_2.a(CacheController.class);
                sd.c_2 cacheControllerFactory = f_2.j(new qd.a_2(rootQualifier, cacheControllerClass, cacheControllerDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(cacheControllerFactory);
                }
                ModuleDefinitions loaderDefinition = ModuleDefinitions.CONTENT_LOADER;
                bc.d_2 loaderClass = s_2.a(ContentLoader.class);
                sd.c_2 loaderFactory = f_2.j(new qd.a_2(rootQualifier, loaderClass, loaderDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(loaderFactory);
                }
                ModuleDefinitions syncDefinition = ModuleDefinitions.SYNC_CONTROLLER;
                bc.d_2 syncClass = s_2.a(SyncController.class);
                sd.c_2 syncFactory = f_2.j(new qd.a_2(rootQualifier, syncClass, syncDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(syncFactory);
                }
                ModuleDefinitions parserDefinition = ModuleDefinitions.CONTENT_PARSER;
                bc.d_2 parserClass = s_2.a(ContentParser.class);
                sd.c_2 parserFactory = f_2.j(new qd.a_2(rootQualifier, parserClass, parserDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(parserFactory);
                }
                ModuleDefinitions contentStoreDefinition = ModuleDefinitions.CONTENT_STORE;
                bc.d_2 contentStoreClass = s_2.a(ContentStore.class);
                sd.c_2 contentStoreFactory = f_2.j(new qd.a_2(rootQualifier, contentStoreClass, contentStoreDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(contentStoreFactory);
                }
                ModuleDefinitions notificationDefinition = ModuleDefinitions.NOTIFICATION_CONTROLLER;
                bc.d_2 notificationClass = s_2.a(NotificationController.class);
                sd.c_2 notificationFactory = f_2.j(new qd.a_2(rootQualifier, notificationClass, notificationDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(notificationFactory);
                }
                ModuleDefinitions pageRepositoryDefinition = ModuleDefinitions.PAGE_REPOSITORY;
                bc.d_2 pageRepositoryClass = s_2.a(PageRepository.class);
                sd.c_2 pageRepositoryFactory = f_2.j(new qd.a_2(rootQualifier, pageRepositoryClass, pageRepositoryDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(pageRepositoryFactory);
                }
                // One page repository factory answers for PageReader and PageWriter as well.
                // Moving this above the factory line would leave nothing to bind.
                j_2.j(new KoinDefinition(module, pageRepositoryFactory), new hc.b_2[]{s_2.a(PageReader.class), s_2.a(PageWriter.class)});
                ModuleDefinitions connectivityDefinition = ModuleDefinitions.CONNECTIVITY_MONITOR;
                bc.d_2 connectivityClass = s_2.a(ConnectivityMonitor.class);
                sd.c_2 connectivityFactory = f_2.j(new qd.a_2(rootQualifier, connectivityClass, connectivityDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(connectivityFactory);
                }
                ModuleProviders filterDefinition = ModuleProviders.CONTENT_FILTER;
                bc.d_2 filterClass = s_2.a(ContentFilter.class);
                sd.c_2 filterFactory = f_2.j(new qd.a_2(rootQualifier, filterClass, filterDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(filterFactory);
                }
                ModuleProviders preferenceDefinition = ModuleProviders.PREFERENCE_REPOSITORY;
                bc.d_2 preferenceClass = s_2.a(PreferenceRepository.class);
                sd.c_2 preferenceFactory = f_2.j(new qd.a_2(rootQualifier, preferenceClass, preferenceDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(preferenceFactory);
                }
                ModuleProviders messageDefinition = ModuleProviders.MESSAGE_HANDLER;
                bc.d_2 messageClass = s_2.a(MessageHandler.class);
                sd.c_2 messageFactory = f_2.j(new qd.a_2(rootQualifier, messageClass, messageDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(messageFactory);
                }
                ModuleProviders webConfigDefinition = ModuleProviders.WEB_CLIENT_CONFIG;
                bc.d_2 webConfigClass = s_2.a(WebClientConfig.class);
                sd.c_2 webConfigFactory = f_2.j(new qd.a_2(rootQualifier, webConfigClass, webConfigDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(webConfigFactory);
                }
                ModuleProviders cookieDefinition = ModuleProviders.WEB_COOKIE_STORE;
                bc.d_2 cookieClass = s_2.a(WebCookieStore.class);
                sd.c_2 cookieFactory = f_2.j(new qd.a_2(rootQualifier, cookieClass, cookieDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(cookieFactory);
                }
                ModuleProviders taskDefinition = ModuleProviders.TASK_RUNNER;
                bc.d_2 taskClass = s_2.a(TaskRunner.class);
                sd.c_2 taskFactory = f_2.j(new qd.a_2(rootQualifier, taskClass, taskDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(taskFactory);
                }
                return unit;
            }
            case 8: {
                DefinitionModule module = (DefinitionModule) obj;
                a_2.H(module, "$this$module");
                ModuleDefinitions sessionCacheDefinition = ModuleDefinitions.SESSION_CACHE;
                bc.d_2 sessionCacheClass = s_2.a(SessionCache.class);
                sd.c_2 sessionCacheFactory = f_2.j(new qd.a_2(rootQualifier, sessionCacheClass, sessionCacheDefinition, 1), module);
                HashSet eagerInstances = module.c;
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    eagerInstances.add(sessionCacheFactory);
                }
                ModuleDefinitions jobDefinition = ModuleDefinitions.BACKGROUND_JOB;
                bc.d_2 jobClass = s_2.a(BackgroundJob.class);
                qd.a_2 jobBean = new qd.a_2(rootQualifier, jobClass, jobDefinition, 2);
                module.a(new sd.a_2(jobBean));
                ModuleDefinitions operationDefinition = ModuleDefinitions.QUEUED_OPERATION;
                bc.d_2 operationClass = s_2.a(QueuedOperation.class);
                qd.a_2 operationBean = new qd.a_2(rootQualifier, operationClass, operationDefinition, 2);
                module.a(new sd.a_2(operationBean));
                ModuleDefinitions networkDefinition = ModuleDefinitions.NETWORK_CLIENT;
                bc.d_2 networkClass = s_2.a(NetworkClient.class);
                sd.c_2 networkFactory = f_2.j(new qd.a_2(rootQualifier, networkClass, networkDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(networkFactory);
                }
                return unit;
            }
            case 9: {
                DefinitionModule module = (DefinitionModule) obj;
                a_2.H(module, "$this$module");
                ModuleDefinitions itemMapperDefinition = ModuleDefinitions.MEDIA_ITEM_MAPPER;
                bc.d_2 itemMapperClass = s_2.a(MediaItemMapper.class);
                qd.a_2 itemMapperBean = new qd.a_2(rootQualifier, itemMapperClass, itemMapperDefinition, 2);
                module.a(new sd.a_2(itemMapperBean));
                ModuleDefinitions listMapperDefinition = ModuleDefinitions.MEDIA_LIST_MAPPER;
                bc.d_2 listMapperClass = s_2.a(MediaListMapper.class);
                qd.a_2 listMapperBean = new qd.a_2(rootQualifier, listMapperClass, listMapperDefinition, 2);
                module.a(new sd.a_2(listMapperBean));
                ModuleDefinitions detailMapperDefinition = ModuleDefinitions.MEDIA_DETAIL_MAPPER;
                bc.d_2 detailMapperClass = s_2.a(MediaDetailMapper.class);
                qd.a_2 detailMapperBean = new qd.a_2(rootQualifier, detailMapperClass, detailMapperDefinition, 2);
                module.a(new sd.a_2(detailMapperBean));
                ModuleDefinitions locationDefinition = ModuleDefinitions.LOCATION_PROVIDER;
                bc.d_2 locationClass = s_2.a(LocationProvider.class);
                sd.c_2 locationFactory = f_2.j(new qd.a_2(rootQualifier, locationClass, locationDefinition, 1), module);
                HashSet eagerInstances = module.c;
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    eagerInstances.add(locationFactory);
                }
                ModuleDefinitions storageDefinition = ModuleDefinitions.SECURE_STORAGE;
                bc.d_2 storageClass = s_2.a(SecureStorage.class);
                sd.c_2 storageFactory = f_2.j(new qd.a_2(rootQualifier, storageClass, storageDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(storageFactory);
                }
                return unit;
            }
            case 10: {
                DefinitionModule module = (DefinitionModule) obj;
                a_2.H(module, "$this$module");
                ModuleDefinitions feedDefinition = ModuleDefinitions.FEED_REQUEST;
                bc.d_2 feedClass = s_2.a(FeedRequest.class);
                qd.a_2 feedBean = new qd.a_2(rootQualifier, feedClass, feedDefinition, 2);
                module.a(new sd.a_2(feedBean));
                ModuleDefinitions dialogDefinition = ModuleDefinitions.DIALOG_MANAGER;
                bc.d_2 dialogClass = s_2.a(DialogManager.class);
                sd.c_2 dialogFactory = f_2.j(new qd.a_2(rootQualifier, dialogClass, dialogDefinition, 1), module);
                HashSet eagerInstances = module.c;
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    eagerInstances.add(dialogFactory);
                }
                ModuleDefinitions hubDefinition = ModuleDefinitions.PAGE_EVENT_HUB;
                bc.d_2 hubClass = s_2.a(PageEventHub.class);
                sd.c_2 hubFactory = f_2.j(new qd.a_2(rootQualifier, hubClass, hubDefinition, 1), module);
                if (createdAtStart) {
                    eagerInstances.add(hubFactory);
                }
                // The hub factory is also bound to three source types, so all of them resolve to
                // the one hub definition.
                j_2.j(new KoinDefinition(module, hubFactory), new hc.b_2[]{s_2.a(PageEventSource.class), s_2.a(NavigationEventSource.class), s_2.a(LifecycleEventSource.class)});
                return unit;
            }
            case 11: {
                DefinitionModule module = (DefinitionModule) obj;
                a_2.H(module, "$this$module");
                ModuleDefinitions browserDefinition = ModuleDefinitions.BROWSER_LAUNCHER;
                bc.d_2 browserClass = s_2.a(BrowserLauncher.class);
                sd.c_2 browserFactory = f_2.j(new qd.a_2(rootQualifier, browserClass, browserDefinition, 1), module);
                // Same eager rule as the other modules, read inline because there is only one
                // factory.
                if (module.a) {
                    module.c.add(browserFactory);
                }
                return unit;
            }
            case 12: {
                WebResourceRequest request = (WebResourceRequest) obj;
                a_2.H(request, "it");
                // Header names are looked up exactly as "Accept". A request whose map uses other
                // casing gets null here and the matcher returns false.
                String accept = (String) request.getRequestHeaders().get("Accept");
                if (accept != null) {
                    Pattern pattern = Pattern.compile("css");
                    a_2.G(pattern, "compile(pattern)");
                    matches = pattern.matcher(accept).find();
                }
                return matches;
            }
            case 13: {
                ConfigCssItem item = (ConfigCssItem) obj;
                a_2.H(item, "it");
                // The helper receives a builder already holding the selector plus " {", then the
                // body and the closing brace. With selector "a" and body "color:red", the pieces
                // are "a {", "color:red" and '}'.
                return ConfigHelpers.appendAndBuild(new StringBuilder().append(item.selector).append(" {"), item.body, '}');
            }
            case 14: {
                PendingAction action = (PendingAction) obj;
                a_2.H(action, "it");
                action.execute();
                return unit;
            }
            case 15: {
                // The packed long is unpacked into two floats here. Case 16 packs them back, so
                // the two cases must stay inverse to each other.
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
                // Only the float is carried over into the one-component vector; case 18 reverses
                // it.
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
                // Accepts any Number. A Double such as 1.5 becomes 1.5f and may lose precision.
                float floatValue = ((Number) obj).floatValue();
                return new i_2(floatValue);
            }
            case 20: {
                i_2 vector = (i_2) obj;
                a_2.H(vector, "it");
                return vector.a;
            }
            case 21: {
                // The high 32 bits are read straight off the long as an int and then widened to
                // float for x; y comes from the helper. Both are exact for values up to 2^24 in
                // magnitude.
                long packed = ((b3.g_2) obj).a;
                float y = b3.g_2.a(packed);
                return new w0.j_2((int) (packed >> 32), y);
            }
            case 22: {
                w0.j_2 vector = (w0.j_2) obj;
                a_2.H(vector, "it");
                // Each float is converted by a_2.a1 before packing, so fractional components do
                // not survive; case 21 then gives back whole-number floats.
                long packed = g7.a_2.d(a_2.a1(vector.a),
                        a_2.a1(vector.b));
                return new b3.g_2(packed);
            }
            case 23: {
                long packed = ((b3.h_2) obj).a;
                float height = b3.h_2.a(packed);
                // The width is taken from the high 32 bits, as in case 21, and the height comes
                // from the helper.
                return new w0.j_2((int) (packed >> 32), height);
            }
            case 24: {
                w0.j_2 vector = (w0.j_2) obj;
                a_2.H(vector, "it");
                long packed = i7.h_2.i(a_2.a1(vector.a),
                        a_2.a1(vector.b));
                return new b3.h_2(packed);
            }
            case 25: {
                // intValue() truncates before the widening to float. For example 3.7 becomes 3.0f
                // and -3.7 becomes -3.0f.
                float f = ((Number) obj).intValue();
                return new i_2(f);
            }
            case 26: {
                i_2 vector = (i_2) obj;
                a_2.H(vector, "it");
                // The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2. Values beyond
                // the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
                return (int) vector.a;
            }
            case 27: {
                // This case uses x1.c_2 helpers b and c for x and y, not a and b as in case 15;
                // case 28 packs with i7.h_2.m to match.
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
                // The rect fields are read in the order c, d, a, b but passed as left a, top b,
                // right c, bottom d. Swapping the argument order would transpose the corners.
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
