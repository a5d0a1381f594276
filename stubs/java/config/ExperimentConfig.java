// Stands in for Firebase Remote Config's config container (not served) under a relocated name: personalization metadata and values by key.
package config;

import org.json.JSONObject;

public final class ExperimentConfig {
    public final JSONObject metadata;
    public final JSONObject values;

    public ExperimentConfig(JSONObject metadata, JSONObject values) {
        this.metadata = metadata;
        this.values = values;
    }
}
