package app.browser;

import app.config.Config;

import config.ConfigManager;
import config.ConfigRepository;

import kotlin.jvm.functions.Function1;

import source.ConfigSource;

/**
 * Config source whose name starts empty and is changed from outside.
 */
public final class RemoteConfigSource implements ConfigSource {
    // Where buildConfigUrl looks the configs up; tests point it at a local server.
    public static String storageBase = "https://storage.example/prod-apps/android/";

    public final String appId;
    public String configName;
    public final String variant;
    public final ConfigRepository store;

    public RemoteConfigSource(ConfigRepository store, String str, String variant) {
        this.store = store;
        this.appId = str;
        this.variant = variant;
        this.configName = "";
    }

    @Override
    public final String getConfigName() {
        return this.configName;
    }

    /**
     * The URL has the form base/appId/variant/name, and the name is not encoded.
     */
    public final String buildConfigUrl(String str) {
        return storageBase + this.appId + '/' + this.variant + '/' + str;
    }

    /**
     * Fetches the named config from the storage (a network call: not on the main thread) and hands
     * it to the callback, the source then going by that name. A failed request throws the
     * manager's IOException and leaves the name as it was.
     */
    public final void loadRemoteConfig(String name, Function1 callback) {
        Config config = ((ConfigManager) this.store).fetchConfig(buildConfigUrl(name));
        new ConfigActionCallback(this, name, callback, 0).invoke(config);
    }
}
