package modules;

import app.koin.KoinDefinition;
import app.modules.ActivityTracker;
import app.script.KeyedBucketMap;
import koin.ScopeRegistry;
import login.LoginManager;
import startup.StartupListener;
import startup.StartupMonitor;
import startup.StartupObserver;
import startup.StartupTracker;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Every module the app declares: the six module declarations of LoginFunction (kept by
 * ActivityTracker), then the singles that the app's start and the definitions look up and that
 * none of those declares.
 */
public final class AppModules {
    public static final List all;

    static {
        DefinitionModule app = new DefinitionModule(false);
        // The script factories take their buckets from it.
        single(app, KeyedBucketMap.class, (scope, params) -> new KeyedBucketMap());
        // The app's start gives it its config source once it is made; the login screens look it
        // up under its interface.
        single(app, LoginManager.class, (scope, params) -> new LoginManager(), app.login2.LoginManager.class);
        single(app, StartupTracker.class, (scope, params) -> new StartupTracker());
        single(app, StartupMonitor.class, (scope, params) -> new StartupMonitor());
        single(app, StartupObserver.class, (scope, params) -> new StartupObserver());
        single(app, StartupListener.class, (scope, params) -> new StartupListener());

        // The main screen presenter's lookups that no module declaration covers.
        single(app, biometric.BiometricPromptCompat.class, (scope, params) -> new biometric.BiometricPromptCompat(),
                biometric.BiometricAuthenticator.class);
        single(app, loginsdk.LoginWebSdkDetection.class, (scope, params) -> new loginsdk.LoginWebSdkDetection());
        single(app, cartsdk.CartWebSdkDetection.class, (scope, params) -> new cartsdk.CartWebSdkDetection());
        single(app, app.analytics.Analytics.class, (scope, params) -> new app.analytics.Analytics(
                (app.login2.CredentialsStore) lookup(scope, app.login2.CredentialsStore.class),
                (app.login2.LoginController) lookup(scope, app.login2.LoginController.class),
                (app.core.IntStateHolder) lookup(scope, app.core.IntStateHolder.class),
                (loginsdk.LoginWebSdkDetection) lookup(scope, loginsdk.LoginWebSdkDetection.class),
                (cartsdk.CartWebSdkDetection) lookup(scope, cartsdk.CartWebSdkDetection.class)));
        // The presenter's login handler is the login state holder registered as LoginController.
        single(app, app.login2.LoginHandler.class, (scope, params) -> lookup(scope, app.login2.LoginController.class));
        single(app, app.login2.FeatureFlags.class, (scope, params) -> new app.login2.FeatureFlags());
        single(app, app.core.TabEvents.class, (scope, params) -> new app.core.TabEvents());
        single(app, app.core.ProgressState.class, (scope, params) -> new app.core.ProgressState());
        single(app, app.core.ScopeHolder.class, (scope, params) -> new app.core.ScopeHolder());
        single(app, app.core.SessionStore.class, (scope, params) -> new app.core.SessionStore());

        List modules = new ArrayList(ActivityTracker.defaultItems);
        modules.add(app);
        all = modules;
    }

    private AppModules() {
    }

    private static Object lookup(Object scope, Class type) {
        return ((injection.DependencyScope) scope).get(null, runtime.ClassReferences.of(type));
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
}
