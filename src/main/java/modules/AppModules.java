/*
 * Builds, once when the class is first used, the list of modules the container loads: the items of
 * ActivityTracker.defaultItems followed by one app module declared here. The module is made with
 * createdAtStart false, so each single is built on its first lookup. single registers a definition
 * under its class and optionally under extra classes, named registers one under a qualifier using
 * Koin's own types, and lookup resolves a dependency inside a definition. Some singles only return
 * another type's instance, so both types share one object.
 */
package modules;

import app.browser.StaticProviderFactory;
import app.koin.KoinDefinition;
import app.modules.ActivityTracker;
import app.script.KeyedBucketMap;
import koin.ScopeRegistry;
import login.LoginManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Every module the app declares: the six module declarations of LoginFunction (kept by
 * ActivityTracker), then the singles that the app's start and the definitions look up and that
 * none of those declares.
 */
public final class AppModules {
    /**
     * Raw list whose last element is always the app module.
     */
    public static final List all;

    static {
        // false: none of these singles is built when the container starts.
        DefinitionModule app = new DefinitionModule(false);
        // The script factories take their buckets from it.
        single(app, KeyedBucketMap.class, (scope, params) -> new KeyedBucketMap());
        // The app's start gives it its config source once it is made; the login screens look it
        // up under its interface.
        single(app, LoginManager.class, (scope, params) -> new LoginManager(), app.login2.LoginManager.class, app.login2.LoginSettings.class);
        // Made at the app's start: it registers the native screens with the action store.
        single(app, nativeview.bridge.NativeViewRegistry.class, (scope, params) -> new nativeview.bridge.NativeViewRegistry(
                (app.core.ActionStore) lookup(scope, app.core.ActionStore.class)));

        // The main screen presenter's lookups that no module declaration covers.
        // s3login: the prompt the main screen cancels is the one the login forms show (BiometricConfig).
        single(app, biometric.BiometricPromptCompat.class, (scope, params) -> lookup(scope, biometric.BiometricConfig.class),
                biometric.BiometricAuthenticator.class);
        single(app, loginsdk.LoginWebSdkDetection.class, (scope, params) -> new loginsdk.LoginWebSdkDetection());
        single(app, cartsdk.CartWebSdkDetection.class, (scope, params) -> new cartsdk.CartWebSdkDetection());
        // Its five dependencies are looked up when Analytics is first built, so they are built
        // then too; the two detection objects are the singles declared just above.
        single(app, app.analytics.Analytics.class, (scope, params) -> new app.analytics.Analytics(
                (app.login2.CredentialsStore) lookup(scope, app.login2.CredentialsStore.class),
                (app.login2.LoginController) lookup(scope, app.login2.LoginController.class),
                (app.core.IntStateHolder) lookup(scope, app.core.IntStateHolder.class),
                (loginsdk.LoginWebSdkDetection) lookup(scope, loginsdk.LoginWebSdkDetection.class),
                (cartsdk.CartWebSdkDetection) lookup(scope, cartsdk.CartWebSdkDetection.class)));
        // The presenter's login handler hands on to the login state holder registered as LoginController.
        single(app, app.login2.LoginHandler.class, (scope, params) -> lookup(scope, app.login2.LoginController.class));
        // These singles take no dependencies, and each is built on first lookup.
        single(app, app.login2.FeatureFlags.class, (scope, params) -> new app.login2.FeatureFlags());
        single(app, app.core.TabEvents.class, (scope, params) -> new app.core.TabEvents());
        single(app, app.core.ProgressState.class, (scope, params) -> new app.core.ProgressState());
        single(app, app.core.ScopeHolder.class, (scope, params) -> new app.core.ScopeHolder());
        single(app, app.core.SessionStore.class, (scope, params) -> new app.core.SessionStore());
        // The presenter's connection monitor is the one the modules declare as ConnectionObserver.
        single(app, app.core.ConnectionMonitor.class, (scope, params) -> lookup(scope, app.core.ConnectionObserver.class));
        // The CSS interceptors go into the same per-section lists as the page's other interceptors.
        single(app, app.css.CssInterceptorRegistry.class, (scope, params) -> new app.css.CssInterceptorRegistry(
                (app.core.InterceptorRegistry) lookup(scope, app.core.InterceptorRegistry.class)));

        // The extra login listeners that the login sections hand on, by the wait they belong to.
        named(app, StaticProviderFactory.LOADING_STATE_LISTENERS, app.listeners.LoginListenerRegistry.class,
                (scope, params) -> new app.listeners.LoginListenerRegistryImpl());
        // Same type and factory as the registry above but a different qualifier, so each qualifier
        // gets its own registry instance.
        named(app, StaticProviderFactory.MULTI_STEP_LOGIN_LISTENERS, app.listeners.LoginListenerRegistry.class,
                (scope, params) -> new app.listeners.LoginListenerRegistryImpl());

        // Copying into a new list leaves defaultItems unchanged when the app module is appended.
        List modules = new ArrayList(ActivityTracker.defaultItems);
        modules.add(app);
        all = modules;
    }

    private AppModules() {
    }

    /**
     * Resolves type with no qualifier. The scope handed to a definition is cast to
     * DependencyScope, so a scope that does not implement it throws ClassCastException.
     */
    private static Object lookup(Object scope, Class type) {
        return ((injection.DependencyScope) scope).get(null, runtime.ClassReferences.of(type));
    }

    // A single known by its qualifier as well as its type.
    private static void named(DefinitionModule module, org.koin.core.qualifier.Qualifier name, Class type,
            kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Object> definition) {
        // Builds a Koin singleton definition in the root scope with the qualifier and no secondary
        // types, then indexes it by primary type and qualifier; unlike single, it takes no extra
        // types.
        module.module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(new org.koin.core.definition.BeanDefinition(
                org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier(), kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), name,
                definition, org.koin.core.definition.Kind.Singleton, java.util.Collections.emptyList())));
    }

    /**
     * When alsoAs is empty, the definition is known only by its own type.
     */
    private static void single(DefinitionModule module, Class type, Function2 definition, Class... alsoAs) {
        sd.c_2 factory = g3.f_2.j(new qd.a_2(ScopeRegistry.rootQualifier, bc.s_2.a(type), definition, 1), module);
        // Each extra class is converted the same way as the main type, and all of them are passed
        // with the module and the new factory in one call.
        if (alsoAs.length > 0) {
            hc.b_2[] types = new hc.b_2[alsoAs.length];
            for (int i = 0; i < alsoAs.length; i++) {
                types[i] = bc.s_2.a(alsoAs[i]);
            }
            uc.j_2.j(new KoinDefinition(module, factory), types);
        }
    }
}
