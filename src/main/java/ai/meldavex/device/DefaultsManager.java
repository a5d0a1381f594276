/*
 * Reads and writes the SDK's persisted settings in the SharedPreferences instance it is given, one
 * key per setting. Most getters return a fixed default when the key is absent, so callers never
 * see a missing value except for the notifications flag, which is three-state. The logged-user
 * list is kept as a JSON array string, and each read or update decodes it with
 * kotlinx.serialization, with the update writing the whole list back.
 */
package ai.meldavex.device;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import java.util.List;

import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;
import reflect.TypeFactory;
import kotlin.reflect.KType;

public final class DefaultsManager {
    public static final String KEY_ANALYTICS_ENABLED = "analyticsEnabledNew";
    public static final String KEY_HAS_CRASHED = "hasCrashed";
    public static final String KEY_NOTIFICATIONS_ENABLED = "notificationsEnabled";
    public static final String KEY_POST_NOTIFICATIONS_REQUESTED = "postNotificationsRequested";
    public static final String KEY_PUSH_TOKEN = "pushToken";
    public static final String KEY_TRACKING_ALLOWED = "trackingAllowed";
    public static final String KEY_USERS_WHICH_HAS_BEEN_LOGGED = "usersWhichHasBeenLogged";
    public static final String KEY_USER_ID = "userId";
    public static final Companion Companion = new Companion();
    /**
     * Returned by getAnalyticsEnabled only while the analytics key has never been written; the
     * first setAnalyticsEnabled call makes the stored value win from then on.
     */
    private final boolean analyticsEnabledDefault;
    private final SharedPreferences sharedPreferences;

    public DefaultsManager(boolean analyticsEnabledDefault, SharedPreferences sharedPreferences) {
        this.analyticsEnabledDefault = analyticsEnabledDefault;
        this.sharedPreferences = sharedPreferences;
    }

    public final String getUserId() {
        return sharedPreferences.getString(KEY_USER_ID, null);
    }

    public final void setUserId(String userId) {
        sharedPreferences.edit().putString(KEY_USER_ID, userId).apply();
    }

    public final String getPushToken() {
        return sharedPreferences.getString(KEY_PUSH_TOKEN, null);
    }

    public final void setPushToken(String pushToken) {
        sharedPreferences.edit().putString(KEY_PUSH_TOKEN, pushToken).apply();
    }

    /**
     * Uses contains so that "never set" comes back as null, separate from a stored false;
     * getBoolean alone would fold both into false.
     */
    public final Boolean getNotificationsEnabled() {
        return sharedPreferences.contains(KEY_NOTIFICATIONS_ENABLED)
                ? Boolean.valueOf(sharedPreferences.getBoolean(KEY_NOTIFICATIONS_ENABLED, false)) : null;
    }

    /**
     * A null argument leaves any stored value untouched instead of clearing it, so once set the
     * flag cannot be returned to the null state through this method.
     */
    public final void setNotificationsEnabled(Boolean notificationsEnabled) {
        if (notificationsEnabled != null) {
            sharedPreferences.edit().putBoolean(KEY_NOTIFICATIONS_ENABLED, notificationsEnabled).apply();
        }
    }

    public final boolean getAnalyticsEnabled() {
        return sharedPreferences.getBoolean(KEY_ANALYTICS_ENABLED, analyticsEnabledDefault);
    }

    public final void setAnalyticsEnabled(boolean analyticsEnabled) {
        sharedPreferences.edit().putBoolean(KEY_ANALYTICS_ENABLED, analyticsEnabled).apply();
    }

    public final boolean getTrackingAllowed() {
        return sharedPreferences.getBoolean(KEY_TRACKING_ALLOWED, false);
    }

    public final void setTrackingAllowed(boolean trackingEnabled) {
        sharedPreferences.edit().putBoolean(KEY_TRACKING_ALLOWED, trackingEnabled).apply();
    }

    public final boolean getPostNotificationsPermissionHasAlreadyBeenRequested() {
        return sharedPreferences.getBoolean(KEY_POST_NOTIFICATIONS_REQUESTED, false);
    }

    public final void setPostNotificationsPermissionHasAlreadyBeenRequested(boolean postNotificationsRequested) {
        sharedPreferences.edit().putBoolean(KEY_POST_NOTIFICATIONS_REQUESTED, postNotificationsRequested).apply();
    }

    public final boolean getHasCrashed() {
        return sharedPreferences.getBoolean(KEY_HAS_CRASHED, false);
    }

    /**
     * Uses commit instead of apply, as every other setter here does, so the write reaches storage
     * before the method returns rather than later in the background.
     */
    @SuppressLint("ApplySharedPref")
    public final void setHasCrashed(boolean hasCrashed) {
        sharedPreferences.edit().putBoolean(KEY_HAS_CRASHED, hasCrashed).commit();
    }

    /**
     * When the key is absent the default "[]" decodes to an empty list and the result is false;
     * the match is by String equals on the whole id.
     */
    public final boolean doesUserHasBeenLogged(String userId) {
        String usersWhichHasBeenLoggedJson =
                sharedPreferences.getString(KEY_USERS_WHICH_HAS_BEEN_LOGGED, "[]");
        if (usersWhichHasBeenLoggedJson != null) {
            Json json = Json.Default;
            SerializersModule module = json.getSerializersModule();
            // The stored value is a JSON array of user ids
            return ((List<String>) json.decodeFromString(SerializersKt.serializer(module, TypeFactory.mutableType(TypeFactory.listType(KTypeProjection.Companion.invariant(TypeFactory.classType(String.class))))), usersWhichHasBeenLoggedJson)).contains(userId);
        }
        return false;
    }

    /**
     * Read, append and write back happen as separate steps with no locking here, so two concurrent
     * calls can each read the same old list and one append is then lost.
     */
    public final void setUserHasBeenLogged(String userId) {
        String usersWhichHasBeenLoggedJson =
                sharedPreferences.getString(KEY_USERS_WHICH_HAS_BEEN_LOGGED, "[]");
        if (usersWhichHasBeenLoggedJson != null) {
            Json json = Json.Default;
            SerializersModule module = json.getSerializersModule();
            // The serializer is built for a mutable list type, so the decoded list accepts the add
            // below.
            List<String> usersWhichHasBeenLogged = (List<String>) json.decodeFromString(SerializersKt.serializer(module, TypeFactory.mutableType(TypeFactory.listType(KTypeProjection.Companion.invariant(TypeFactory.classType(String.class))))), usersWhichHasBeenLoggedJson);
            // The id is appended even if already present, so calling this twice for the same user
            // stores it twice; doesUserHasBeenLogged still returns true either way.
            usersWhichHasBeenLogged.add(userId);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            KType listType = TypeFactory.mutableType(TypeFactory.listType(KTypeProjection.Companion.invariant(TypeFactory.classType(String.class))));
            editor.putString(
                    KEY_USERS_WHICH_HAS_BEEN_LOGGED,
                    json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), listType), usersWhichHasBeenLogged)
            ).apply();
        }
    }

    /**
     * Holds no members; it only gives the static Companion field a type.
     */
    public static final class Companion {
        private Companion() {}
    }
}
