/*
 * Defines thirty shared two-argument functions, indexed 0 to 29. Each one takes a DependencyScope
 * and a ParameterHolder and returns a service object. invoke switches on the instance's index and
 * builds the result from typed scope lookups, from the scope's Android context, or from a value
 * the caller supplies. Cases 1 and 25 build nothing; they return the static currentActivity and
 * browserController of ActivityTracker, so those fields must be set before either case runs.
 */
package app.modules;

import com.google.gson.internal.bind.a_2;

import arguments.ParameterHolder;
import app.assets.AssetReader;
import biometric.BiometricConfig;
import biometric.BiometricPromptCompat;
import nativeview.bridge.ModuleRegistrar;
import nativeview.bridge.NativeRouteBridge;
import nativeview.bridge.PermissionRequester;
import di.ScopeContexts;
import app.core.ActionStore;
import app.core.ClientState;
import app.core.CompositeListener;
import app.core.ConnectionMonitor;
import core.CoreState;
import app.core.IntStateHolder;
import app.core.InterceptorRegistry;
import app.core.ItemHolder;
import app.core.KoinComponentImpl;
import app.core.ListenerPair;
import app.core.ConnectionObserver;
import app.core.Stateful;
import entries.IndexedEntry;
import entries.NamedEntry;
import entries.TextEntry;
import app.features.ProviderMarker;
import app.features.ServiceLocator;
import kotlin.jvm.functions.Function2;
import injection.DependencyScope;
import intercept.InterceptorService;
import app.login2.CredentialsStore;
import app.login2.LoginController;
import app.login2.LoginPrefsProvider;
import app.login2.LoginStateHolder;
import app.main.ActivityKoinProvider;
import app.ui.nav.TabHost;
import options.StoreOption;
import icons.IconResolver;
import runtime.ArityLambda;
import runtime.ClassReferences;
import app.script.KeyedBucketMap;
import app.script.LoginScriptFactory;
import session.LoginSession;
import store.LocalStore;
import app.webview.ScriptBundleBuilder;

public final class ServiceDefinitions extends ArityLambda implements Function2 {
    /**
     * Chooses the branch in invoke. Indexes 0 to 28 have their own cases; 29 and any other value
     * fall to the default branch.
     */
    public final int index;
    /**
     * Each static instance fixes one index, and the field name does not always describe the
     * result. For example, sequenceFactory (2) returns a CredentialsStore, dependencyFactory (3) a
     * LoginStateHolder and serviceFactory (4) an IntStateHolder.
     */
    public static final ServiceDefinitions indexedItemFactory = new ServiceDefinitions(0);
    public static final ServiceDefinitions currentActivityProvider = new ServiceDefinitions(1);
    public static final ServiceDefinitions sequenceFactory = new ServiceDefinitions(2);
    public static final ServiceDefinitions dependencyFactory = new ServiceDefinitions(3);
    public static final ServiceDefinitions serviceFactory = new ServiceDefinitions(4);
    public static final ServiceDefinitions loginScriptFactory = new ServiceDefinitions(5);
    public static final ServiceDefinitions biometricPromptCompat = new ServiceDefinitions(6);
    public static final ServiceDefinitions scriptBundleBuilderFactory = new ServiceDefinitions(7);
    public static final ServiceDefinitions clientState = new ServiceDefinitions(8);
    public static final ServiceDefinitions stateFactory = new ServiceDefinitions(9);
    public static final ServiceDefinitions listenerPair = new ServiceDefinitions(10);
    public static final ServiceDefinitions nodeFactory = new ServiceDefinitions(11);
    public static final ServiceDefinitions a0Holder = new ServiceDefinitions(12);
    public static final ServiceDefinitions namedFactory = new ServiceDefinitions(13);
    public static final ServiceDefinitions nativeRouteBridge = new ServiceDefinitions(14);
    public static final ServiceDefinitions stringFactory = new ServiceDefinitions(15);
    public static final ServiceDefinitions connectionMonitor = new ServiceDefinitions(16);
    public static final ServiceDefinitions intFactory = new ServiceDefinitions(17);
    public static final ServiceDefinitions permissionRequester = new ServiceDefinitions(18);
    public static final ServiceDefinitions lServiceFactory = new ServiceDefinitions(19);
    public static final ServiceDefinitions moduleRegistrar = new ServiceDefinitions(20);
    public static final ServiceDefinitions kFactory = new ServiceDefinitions(21);
    public static final ServiceDefinitions itemHolder = new ServiceDefinitions(22);
    public static final ServiceDefinitions tabHost = new ServiceDefinitions(23);
    public static final ServiceDefinitions koinComponentImpl = new ServiceDefinitions(24);
    public static final ServiceDefinitions activityKoinProvider = new ServiceDefinitions(25);
    public static final ServiceDefinitions serviceLocator = new ServiceDefinitions(26);
    public static final ServiceDefinitions compositeListener = new ServiceDefinitions(27);
    public static final ServiceDefinitions actionStore = new ServiceDefinitions(28);
    public static final ServiceDefinitions assetReader = new ServiceDefinitions(29);

    public ServiceDefinitions(int i) {
        // The value 2 given to ArityLambda matches the two parameters of invoke. The index itself
        // is stored without a range check.
        super(2);
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$factory");
                a_2.H(params, "<name for destructuring parameter 0>");
                // Needs an Integer parameter from the caller. It is unboxed through Number and
                // used to pick a bucket from the scope's KeyedBucketMap; passing 3, for example,
                // returns bucketFor(3).
                int intValue = ((Number) params.get(ClassReferences.of(Integer.class))).intValue();
                return ((KeyedBucketMap) scope.get(null, ClassReferences.of(KeyedBucketMap.class))).bucketFor(intValue);
            }
            case 1: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$factory");
                a_2.H(params, "it");
                // Reads the static field on each call, so once ActivityTracker.currentActivity
                // changes, later calls return the new activity.
                androidx.appcompat.app.AppCompatActivity activity = ActivityTracker.currentActivity;
                if (activity != null) {
                    return activity;
                }
                // With no activity set, this branch never returns a value: if a_2.u1 returns, the
                // throw null statement raises a NullPointerException.
                a_2.u1("diCurrentActivity");
                throw null;
            }
            case 2: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                // Builds a CredentialsStore from a LoginPrefsProvider over the scope's context,
                // with the fixed arguments 0 and StoreOption(1). Cases 3, 5, 9 and 20 request this
                // type from the scope.
                return new CredentialsStore(new LoginPrefsProvider(ScopeContexts.contextOf(scope), 0), new StoreOption(1));
            }
            case 3: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                // Wraps the CredentialsStore looked up from the scope; it has no other input.
                return new LoginStateHolder((CredentialsStore) scope.get(null, ClassReferences.of(CredentialsStore.class)));
            }
            case 4: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                return new IntStateHolder();
            }
            case 5: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                // Needs five lookups: AssetReader, LoginController, CredentialsStore,
                // BiometricConfig and ProviderMarker. Java evaluates them left to right before the
                // constructor runs, so a failing lookup stops the chain at that point.
                return new LoginScriptFactory((AssetReader) scope.get(null, ClassReferences.of(AssetReader.class)), (LoginController) scope.get(null, ClassReferences.of(LoginController.class)), (CredentialsStore) scope.get(null, ClassReferences.of(CredentialsStore.class)), (BiometricConfig) scope.get(null, ClassReferences.of(BiometricConfig.class)), (ProviderMarker) scope.get(null, ClassReferences.of(ProviderMarker.class)));
            }
            case 6: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                return new BiometricPromptCompat();
            }
            case 7: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$factory");
                a_2.H(params, "it");
                // Requests an AppCompatActivity from the scope together with a KeyedBucketMap and
                // a LoginScriptFactory. LoginScriptFactory is the type that case 5 builds.
                return new ScriptBundleBuilder((androidx.appcompat.app.AppCompatActivity) scope.get(null, ClassReferences.of(androidx.appcompat.app.AppCompatActivity.class)), (KeyedBucketMap) scope.get(null, ClassReferences.of(KeyedBucketMap.class)), (LoginScriptFactory) scope.get(null, ClassReferences.of(LoginScriptFactory.class)));
            }
            case 8: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                return new ClientState();
            }
            case 9: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$factory");
                a_2.H(params, "it");
                // Combines three lookups, CredentialsStore, LoginController and IntStateHolder,
                // into a new LoginSession on each call.
                return new LoginSession((CredentialsStore) scope.get(null, ClassReferences.of(CredentialsStore.class)), (LoginController) scope.get(null, ClassReferences.of(LoginController.class)), (IntStateHolder) scope.get(null, ClassReferences.of(IntStateHolder.class)));
            }
            case 10: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                return new ListenerPair();
            }
            case 11: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                // The single dependency is an InterceptorRegistry taken from the scope.
                return new InterceptorService((InterceptorRegistry) scope.get(null, ClassReferences.of(InterceptorRegistry.class)));
            }
            case 12: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                return new CoreState();
            }
            case 13: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$factory");
                a_2.H(params, "<name for destructuring parameter 0>");
                // The name comes from a String parameter the caller must supply, and the
                // icon resolver comes from the scope.
                return new NamedEntry((String) params.get(ClassReferences.of(String.class)), (IconResolver) scope.get(null, ClassReferences.of(IconResolver.class)));
            }
            case 14: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                // Cases 14, 18 and 20 each depend on exactly one resolved type: Stateful,
                // ConnectionObserver and CredentialsStore respectively.
                return new NativeRouteBridge((Stateful) scope.get(null, ClassReferences.of(Stateful.class)));
            }
            case 15: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$factory");
                a_2.H(params, "<name for destructuring parameter 0>");
                // Takes its only input from the String parameter the caller supplies, and nothing
                // from the scope.
                return new TextEntry((String) params.get(ClassReferences.of(String.class)));
            }
            case 16: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                // Cases 2, 16, 19 and the default branch take the Android context through
                // ScopeContexts.contextOf(scope), not through a typed lookup.
                return new ConnectionMonitor(ScopeContexts.contextOf(scope));
            }
            case 17: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$factory");
                a_2.H(params, "<name for destructuring parameter 0>");
                // Works like case 13 but keys on an Integer parameter; passing 5, for example,
                // gives an IndexedEntry for 5 with the scope's IconResolver.
                return new IndexedEntry(((Number) params.get(ClassReferences.of(Integer.class))).intValue(), (IconResolver) scope.get(null, ClassReferences.of(IconResolver.class)));
            }
            case 18: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                return new PermissionRequester((ConnectionObserver) scope.get(null, ClassReferences.of(ConnectionObserver.class)));
            }
            case 19: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                // Builds the IconResolver type that cases 13 and 17 request from the scope.
                return new IconResolver(ScopeContexts.contextOf(scope));
            }
            case 20: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                return new ModuleRegistrar((CredentialsStore) scope.get(null, ClassReferences.of(CredentialsStore.class)));
            }
            case 21: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                return new LocalStore();
            }
            case 22: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                return new ItemHolder();
            }
            case 23: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$factory");
                a_2.H(params, "it");
                // Needs an AppCompatActivity and an IntStateHolder from the scope; IntStateHolder
                // is the type that case 4 builds.
                return new TabHost((androidx.appcompat.app.AppCompatActivity) scope.get(null, ClassReferences.of(androidx.appcompat.app.AppCompatActivity.class)), (IntStateHolder) scope.get(null, ClassReferences.of(IntStateHolder.class)));
            }
            case 24: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                return new KoinComponentImpl();
            }
            case 25: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                // Mirrors case 1 for ActivityTracker.browserController: it returns the stored
                // controller, and it is read again on each call.
                ActivityKoinProvider controller = ActivityTracker.browserController;
                if (controller != null) {
                    return controller;
                }
                // If the controller was never set, this branch does not return: if a_2.u1 returns,
                // throw null raises a NullPointerException.
                a_2.u1("browserController");
                throw null;
            }
            case 26: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                return new ServiceLocator();
            }
            case 27: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                return new CompositeListener();
            }
            case 28: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                return new ActionStore();
            }
            // Handles index 29 and also any index outside 0 to 28, so an unexpected index produces
            // an AssetReader instead of an error.
            default: {
                DependencyScope scope = (DependencyScope) obj;
                ParameterHolder params = (ParameterHolder) obj2;
                a_2.H(scope, "$this$single");
                a_2.H(params, "it");
                return new AssetReader(ScopeContexts.contextOf(scope));
            }
        }
    }
}
