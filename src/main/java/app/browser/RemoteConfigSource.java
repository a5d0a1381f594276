package app.browser;

import config.ConfigRepository;

import source.ConfigSource;

/**
 * Config source whose name starts empty and is changed from outside.
 */
public final class RemoteConfigSource implements ConfigSource {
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
        return "https://storage.example/prod-apps/android/" + this.appId + '/' + this.variant + '/' + str;
    }
}
