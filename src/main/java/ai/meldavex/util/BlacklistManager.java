/*
 * Keeps the blacklist of event and attribute keys, taken from the "blacklist" object of a
 * configuration response and stored as JSON text in shared preferences. The constructor loads any
 * saved copy. updateAndSave replaces the in-memory state and then the stored copy. The query
 * methods answer from memory under the instance lock, and a key counts as blacklisted when its
 * all-flag is set or the matching list contains it. Without a Context nothing is stored or loaded,
 * so the state starts empty.
 */
package ai.meldavex.util;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import org.json.JSONObject;

import kotlin.collections.EmptyList;

public class BlacklistManager {
    private Logger logger;
    private Context context;
    private boolean areAllEventsBlacklisted;
    private boolean areAllAttributesBlacklisted;
    private List<String> blacklistedAttributes;
    private List<String> blacklistedEvents;
    private final SharedPreferences sharedPreferences;
    public static final Companion Companion = new Companion();
    public static final String KEY_ALL_EVENTS = "allEvents";
    public static final String KEY_ALL_ATTRIBUTES = "allAttributes";
    public static final String KEY_ATTRIBUTES = "attributes";
    public static final String KEY_EVENTS = "events";
    public static final String KEY_BLACK_LIST = "blacklist";

    /**
     * Passes mask 3, so both logger and context are null: no preferences are opened and the
     * blacklist stays empty until updateAndSave.
     */
    public BlacklistManager() {
        this((Logger) null, (Context) null, 3, (DefaultConstructorMarker) null);
    }

    public BlacklistManager(Logger logger, Context context) {
        this.logger = logger;
        this.context = context;
        // Lists start empty so the contains checks work before any configuration arrives or when
        // loading fails.
        blacklistedEvents = blacklistedAttributes = EmptyList.INSTANCE;
        // The preferences are picked once here; a later setContext does not change where the
        // blacklist is read or written.
        sharedPreferences = context != null ? context.getSharedPreferences("GrowPreferences", 0) : null;
        load();
    }

    public BlacklistManager(Logger logger, Context context, int i, DefaultConstructorMarker marker) {
        // Bit 1 of the mask drops the logger and bit 2 drops the context, leaving each null.
        this((i & 1) != 0 ? null : logger, (i & 2) != 0 ? null : context);
    }

    /**
     * A null configuration resets everything to allow-all. Otherwise each flag is true only when
     * its key holds 1, since optInt gives 0 for a missing key, and each list is rebuilt from that
     * key's string array. Example: {"allEvents":1,"events":["a"]} blacklists every event, while
     * with allEvents 0 only "a" is blacklisted.
     */
    private final void update(JSONObject configuration) {
        if (configuration != null) {
            areAllAttributesBlacklisted = configuration.optInt(KEY_ALL_ATTRIBUTES) == 1;
            areAllEventsBlacklisted = configuration.optInt(KEY_ALL_EVENTS) == 1;
            blacklistedAttributes = JSONKt.optStringList(configuration, KEY_ATTRIBUTES);
            blacklistedEvents = JSONKt.optStringList(configuration, KEY_EVENTS);
            return;
        }
        areAllAttributesBlacklisted = false;
        areAllEventsBlacklisted = false;
        List emptyList = EmptyList.INSTANCE;
        blacklistedEvents = emptyList;
        blacklistedAttributes = emptyList;
    }

    /**
     * Mirrors update: a configuration is written as JSON text under the blacklist key and a null
     * one removes that key; apply writes asynchronously.
     */
    private final void save(JSONObject configuration) {
        SharedPreferences preferences;
        SharedPreferences.Editor edited;
        SharedPreferences.Editor editor;
        if (configuration != null) {
            preferences = sharedPreferences;
            if (preferences != null) {
                SharedPreferences.Editor putEditor = preferences.edit();
                if (putEditor != null) {
                    edited = putEditor.putString("blacklist", configuration.toString());
                    if (edited != null) {
                        edited.apply();
                    }
                }
            }
        } else {
            preferences = sharedPreferences;
            if (preferences != null) {
                editor = preferences.edit();
                if (editor != null) {
                    edited = editor.remove("blacklist");
                    if (edited != null) {
                        edited.apply();
                    }
                }
            }
        }

    }

    private final void load() {
        SharedPreferences preferences = sharedPreferences;
        if (preferences != null) {
            String savedBlacklist = preferences.getString("blacklist", (String) null);
            if (savedBlacklist != null) {
                try {
                    this.update(new JSONObject(savedBlacklist));
                } catch (Throwable e) {
                    Logger logger = this.logger;
                    if (logger != null) {
                        logger.e("Unable to load blacklist", e);
                    }
                }
            }
        }

    }

    public synchronized void updateAndSave(JSONObject configurationResponse) {
        // A missing or non-object blacklist entry gives null, which clears both the in-memory
        // state and the saved copy.
        JSONObject configuration = configurationResponse.optJSONObject("blacklist");
        this.update(configuration);
        this.save(configuration);
    }

    public synchronized boolean areAllEventsBlacklisted() {
        return areAllEventsBlacklisted;
    }

    public synchronized boolean areAllAttributesBlacklisted() {
        return areAllAttributesBlacklisted;
    }

    public synchronized boolean isEventBlacklisted(String eventKey) {
        return areAllEventsBlacklisted || blacklistedEvents.contains(eventKey);
    }

    public synchronized boolean isAttributeBlacklisted(String attributeKey) {
        return areAllAttributesBlacklisted || blacklistedAttributes.contains(attributeKey);
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public synchronized List<String> getBlacklistedEvents() {
        return blacklistedEvents;
    }

    public synchronized List<String> getBlacklistedAttributes() {
        return blacklistedAttributes;
    }

    public final Logger getLogger() {
        return logger;
    }

    public final void setLogger(Logger logger) {
        this.logger = logger;
    }

    public final Context getContext() {
        return context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
