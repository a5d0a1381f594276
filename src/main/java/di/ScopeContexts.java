/*
 * Static helpers that fetch the Android Context from either scope type by asking for Context.class
 * with no qualifier. Any failure becomes a ConfigurationException with code 1 and a message
 * pointing at androidContext().
 */
package di;

import android.content.Context;

import errors.ConfigurationException;
import injection.DependencyScope;

import kotlin.jvm.internal.Reflection;

/**
 * The Android context the container was started with, as definitions ask for it.
 */
public final class ScopeContexts {
    private ScopeContexts() {
    }

    public static Context contextOf(DependencyScope scope) {
        try {
            // Every exception, including a failed cast, becomes the same ConfigurationException,
            // and the original cause is not kept.
            return (Context) scope.get(null, Reflection.getOrCreateKotlinClass(Context.class));
        } catch (Exception e) {
            throw new ConfigurationException(MISSING, 1);
        }
    }

    public static Context contextOf(ResolveScope scope) {
        try {
            // The ResolveScope version passes the same null first argument and fails the same way.
            return (Context) scope.resolve(null, Reflection.getOrCreateKotlinClass(Context.class));
        } catch (Exception e) {
            throw new ConfigurationException(MISSING, 1);
        }
    }

    private static final String MISSING = "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.";
}
