/*
 * Starts the dependency container when the app process is created, or loads the app's modules into
 * one that is already running. It then builds a RemoteConfigSource from the config repository, the
 * package name and the client info. That source becomes the controller of both the client state
 * and the login manager, and a listener on the repository passes each loaded config through it
 * into the client state. Four more container types are resolved before the platform's onCreate
 * runs last.
 */
package com.mivario.mobile.framework;

import app.browser.DispatchLambda;
import app.browser.RemoteConfigSource;
import app.browser.TaggedCallback;
import app.core.ClientState;
import app.core.StateUpdateFunction;
import login.LoginManager;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Keep;

import runtime.ClassRefs;
import runtime.ConstructorMarker;

import config.ConfigRepository;

import container.DependencyContainer;
import container.ContainerApplication;

import nativeview.bridge.ModuleRegistrar;
import nativeview.bridge.NativeRouteBridge;
import nativeview.bridge.NativeViewRegistry;
import nativeview.bridge.PermissionRequester;

import inject.ContainerAccess;

import java.util.List;

import modules.AppModules;

import registry.StatusCheck;

import state.LoggedInStateCheck;

import errors.CodedException;

public class FollowAnalyticsApplication extends Application {

    @Override
    public void onCreate() {

        // StatusCheck.current holds the running container, and its null check chooses between a
        // first start and a module reload. StatusCheck.INSTANCE is the lock that both branches
        // share.
        StatusCheck lock = StatusCheck.INSTANCE;
        if (StatusCheck.current == null) {
            DispatchLambda declaration = new DispatchLambda(0, this);
            synchronized (lock) {
                ContainerApplication application = new ContainerApplication();
                // Checked again under the lock because another thread may have set current since
                // the unlocked check. A second start throws CodedException instead of replacing
                // the container.
                if (StatusCheck.current != null) {
                    throw new CodedException("A Koin Application has already been started", 3);
                }
                // The container is published before the declaration runs and before eager
                // instances are built, so code reading StatusCheck.current during either step
                // finds it.
                StatusCheck.current = application.container;
                declaration.invoke(application);
                application.createEagerInstances();
            }
        } else {
            // Already started: only register the modules again
            List modules = AppModules.all;
            synchronized (lock) {
                // current is read again under the lock. If it was cleared after the unlocked
                // check, IllegalStateException is thrown instead of loading modules into nothing.
                DependencyContainer container = StatusCheck.current;
                if (container == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                container.loadModules(modules, true);
            }
        }
        ConfigRepository sourceRepository = (ConfigRepository) ContainerAccess.scopeOf(this).get(null, ClassRefs.of(ConfigRepository.class));
        PackageInfo pinfo = null;
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // sneakyThrow always throws, so this throw never completes. It only tells the compiler
            // the path ends here, so pinfo is known to be assigned wherever execution continues.
            throw sneakyThrow(e);
        }
        PackageInfo finalPinfo = pinfo;
        // One RemoteConfigSource instance is shared by the client state, the login manager and the
        // repository listener below.
        RemoteConfigSource remoteConfig = new RemoteConfigSource(sourceRepository, finalPinfo.packageName, LoggedInStateCheck.getClientInfo(this));
        ((ClientState) ContainerAccess.scopeOf(this).get(null, ClassRefs.of(ClientState.class))).controller = remoteConfig;
        // The client state takes each config the repository loads from the app's own files, as the
        // source's unnamed config; a remote one reaches it through the source's loadRemoteConfig.
        ClientState clientState = (ClientState) ContainerAccess.scopeOf(this).get(null, ClassRefs.of(ClientState.class));
        sourceRepository.addListener(config -> new TaggedCallback(remoteConfig, 0, new StateUpdateFunction(clientState, 0)).invoke(config));
        ((LoginManager) ContainerAccess.scopeOf(this).get(null, ClassRefs.of(LoginManager.class))).controller = remoteConfig;
        // The returned objects are discarded, so these four lookups serve only to have the
        // container resolve these types during startup, before super.onCreate runs.
        ContainerAccess.scopeOf(this).get(null, ClassRefs.of(PermissionRequester.class));
        ContainerAccess.scopeOf(this).get(null, ClassRefs.of(NativeRouteBridge.class));
        ContainerAccess.scopeOf(this).get(null, ClassRefs.of(NativeViewRegistry.class));
        ContainerAccess.scopeOf(this).get(null, ClassRefs.of(ModuleRegistrar.class));
        super.onCreate();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original exception propagates
        // unchanged, whatever its type.
        throw (T) thrown;
    }

    /**
     * Gives callers the library version through getVersion, which reads the Version constant by
     * way of getVersion2.
     */
    @Keep
    public static final class Companion {
        /**
         * The marker argument is ignored and the constructor only delegates to the private one,
         * which is how the static field below builds it with null.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final String getVersion() {
            return FollowAnalyticsApplication.getVersion2();
        }
    }

    public static final Companion companion = new Companion(null);

    @Keep
    private static final String Version = "3.8.3";

    public static final String getVersion2() {
        return Version;
    }
}
