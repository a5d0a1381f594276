/*
 * Publishes itself as the static instance and subscribes a ConfigConsumer to the ClientState's
 * callbacks. If a Config already exists, it feeds that Config to the consumer at once.
 * getConfigValue reads keys from the custom JSON of whatever Config is in host.
 */
package nativeview.bridge;

import com.google.gson.JsonElement;

import app.config.Config;

import app.core.ClientState;
import app.core.Stateful;

import app.main.ConfigConsumer;

import java.util.ArrayList;

public final class NativeRouteBridge {
    public static NativeRouteBridge instance;
    public Config host;
    public final ArrayList listeners = new ArrayList();

    public NativeRouteBridge(Stateful launchSource) {
        instance = this;
        ConfigConsumer consumer = new ConfigConsumer(1, this);
        ((ClientState) launchSource).callbacks.add(consumer);
        // launchSource must be a ClientState, or the casts above and here throw
        // ClassCastException.
        Config cfg = ((ClientState) launchSource).state;
        if (cfg != null) {
            consumer.applyConfig(cfg);
        }
    }

    /**
     * Returns null when host is null, when its custom object is null, or when the key is absent.
     */
    public final JsonElement getConfigValue(String key) {
        com.google.gson.JsonObject os;
        Config config = this.host;
        if (config != null && (os = config.custom) != null) {
            return os.get(key);
        }
        return null;
    }
}
