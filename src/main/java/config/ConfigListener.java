/*
 * Callback interface that ConfigPostAction calls with each applied config.
 */
package config;

import app.config.Config;

/**
 * Told each time a config has been loaded and applied.
 */
public interface ConfigListener {
    void applyConfig(Config config);
}
