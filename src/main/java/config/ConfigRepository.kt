/*
 * Contract for loading the config. Both loaders suspend and take an optional callback that
 * defaults to a no-op.
 */
package config

import app.config.Config
import com.google.gson.JsonObject

/**
 * Loads the app's config, from JSON given in code or from an asset file; [callback] gets it
 * first, then the listeners.
 */
interface ConfigRepository {
    suspend fun loadConfig(json: JsonObject, callback: (Config) -> Unit = {})

    suspend fun loadConfig(fileName: String, callback: (Config) -> Unit = {})

    fun addListener(listener: ConfigListener)
}
