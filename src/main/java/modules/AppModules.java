package modules;

import app.assets.AssetReader;
import app.core.ActionStore;
import app.core.AppUpdateChecker;
import app.core.ClientState;
import app.core.CompositeListener;
import app.core.ConnectionMonitor;
import app.core.Dispatcher;
import app.core.IntStateHolder;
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
import app.features.ServiceLocator;
import app.koin.KoinDefinition;
import app.login2.CredentialsStore;
import app.login2.LoginStateHolder;
import app.main.ActivityKoinProvider;
import app.modules.ActivityTracker;
import app.modules.ModuleDefinition;
import app.modules.ServiceDefinitions;
import app.permission.PermissionHelper;
import app.permission.PermissionQueue;
import app.script.Bucket;
import app.script.LoginScriptFactory;
import app.ui.nav.TabHost;
import app.webview.ScriptBundleBuilder;
import biometric.BiometricPrompter;
import config.ConfigManager;
import config.ConfigRepository;
import core.CoreState;
import entries.IndexedEntry;
import entries.NamedEntry;
import entries.TextEntry;
import intercept.InterceptorService;
import koin.ScopeRegistry;
import login.LoginManager;
import nativeview.bridge.ModuleRegistrar;
import nativeview.bridge.NativeRouteBridge;
import nativeview.bridge.PermissionRequester;
import repository.EntryRepository;
import services.ActionStoreClient;
import services.StandaloneService;
import session.LoginSession;
import startup.StartupListener;
import startup.StartupMonitor;
import startup.StartupObserver;
import startup.StartupTracker;
import store.LocalStore;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Every module the app declares: the service and module definitions, then the tracker's modules.
 * A definition whose instance is looked up by one of its interfaces is bound to that interface too.
 */
public final class AppModules {
    public static final List all;

    static {
        DefinitionModule services = new DefinitionModule(false);
        factory(services, Bucket.class, ServiceDefinitions.indexedItemFactory);
        factory(services, androidx.appcompat.app.AppCompatActivity.class, ServiceDefinitions.currentActivityProvider);
        single(services, CredentialsStore.class, ServiceDefinitions.sequenceFactory);
        single(services, LoginStateHolder.class, ServiceDefinitions.dependencyFactory);
        single(services, IntStateHolder.class, ServiceDefinitions.serviceFactory);
        single(services, LoginScriptFactory.class, ServiceDefinitions.loginScriptFactory);
        single(services, BiometricPrompter.class, ServiceDefinitions.biometricPromptCompat);
        factory(services, ScriptBundleBuilder.class, ServiceDefinitions.scriptBundleBuilderFactory);
        single(services, ClientState.class, ServiceDefinitions.clientState, Stateful.class);
        factory(services, LoginSession.class, ServiceDefinitions.stateFactory);
        single(services, ListenerPair.class, ServiceDefinitions.listenerPair);
        single(services, InterceptorService.class, ServiceDefinitions.nodeFactory);
        single(services, CoreState.class, ServiceDefinitions.a0Holder);
        factory(services, NamedEntry.class, ServiceDefinitions.namedFactory);
        single(services, NativeRouteBridge.class, ServiceDefinitions.nativeRouteBridge);
        factory(services, TextEntry.class, ServiceDefinitions.stringFactory);
        single(services, ConnectionMonitor.class, ServiceDefinitions.connectionMonitor);
        factory(services, IndexedEntry.class, ServiceDefinitions.intFactory);
        single(services, PermissionRequester.class, ServiceDefinitions.permissionRequester);
        single(services, EntryRepository.class, ServiceDefinitions.lServiceFactory);
        single(services, ModuleRegistrar.class, ServiceDefinitions.moduleRegistrar);
        single(services, LocalStore.class, ServiceDefinitions.kFactory);
        single(services, ItemHolder.class, ServiceDefinitions.itemHolder);
        factory(services, TabHost.class, ServiceDefinitions.tabHost);
        single(services, KoinComponentImpl.class, ServiceDefinitions.koinComponentImpl);
        single(services, ActivityKoinProvider.class, ServiceDefinitions.activityKoinProvider);
        single(services, ServiceLocator.class, ServiceDefinitions.serviceLocator);
        single(services, CompositeListener.class, ServiceDefinitions.compositeListener,
                Dispatcher.class, UpdateListener.class, PageListener.class);
        single(services, ActionStore.class, ServiceDefinitions.actionStore);
        single(services, AssetReader.class, ServiceDefinitions.assetReader);

        DefinitionModule definitions = new DefinitionModule(false);
        single(definitions, ActionStoreClient.class, ModuleDefinition.SINGLETON0);
        single(definitions, AppUpdateChecker.class, ModuleDefinition.SINGLETON1);
        single(definitions, LoginListenerImpl.class, ModuleDefinition.SINGLETON2);
        single(definitions, PermissionHelper.class, ModuleDefinition.SINGLETON3);
        single(definitions, PermissionQueue.class, ModuleDefinition.SINGLETON4);
        single(definitions, Navigator.class, ModuleDefinition.SINGLETON5);
        single(definitions, ConfigManager.class, ModuleDefinition.SINGLETON6, ConfigRepository.class);
        single(definitions, InterceptorRegistry.class, ModuleDefinition.SINGLETON7);
        // One interceptor list per position, the position passed as the parameter.
        factory(definitions, app.core.InterceptorGroup.class, ModuleDefinition.SINGLETON8);
        single(definitions, ItemList.class, ModuleDefinition.SINGLETON9);
        single(definitions, StandaloneService.class, ModuleDefinition.SINGLETON10);
        // The app's start gives it its config source once it is made.
        single(definitions, LoginManager.class, (scope, params) -> new LoginManager());
        single(definitions, StartupTracker.class, (scope, params) -> new StartupTracker());
        single(definitions, StartupMonitor.class, (scope, params) -> new StartupMonitor());
        single(definitions, StartupObserver.class, (scope, params) -> new StartupObserver());
        single(definitions, StartupListener.class, (scope, params) -> new StartupListener());

        List modules = new ArrayList();
        modules.add(services);
        modules.add(definitions);
        modules.addAll(ActivityTracker.defaultItems);
        all = modules;
    }

    private AppModules() {
    }

    private static void single(DefinitionModule module, Class type, Function2 definition, Class... alsoAs) {
        sd.c_2 factory = g3.f_2.j(new qd.a_2(ScopeRegistry.rootQualifier, bc.s_2.a(type), definition, 1), module);
        if (alsoAs.length > 0) {
            hc.b_2[] types = new hc.b_2[alsoAs.length];
            for (int i = 0; i < alsoAs.length; i++) {
                types[i] = bc.s_2.a(alsoAs[i]);
            }
            uc.j_2.j(new KoinDefinition(module, factory), types);
        }
    }

    private static void factory(DefinitionModule module, Class type, Function2 definition) {
        module.a(new sd.a_2(new qd.a_2(ScopeRegistry.rootQualifier, bc.s_2.a(type), definition, 2)));
    }
}
