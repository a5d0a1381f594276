package config

import app.config.Config
import com.google.gson.JsonObject
import parsing.toConfig

/** Turns the config's JSON into the config model. */
class ParseConfigTask(private val json: JsonObject) : () -> Config {
    override fun invoke(): Config = json.toConfig()
}
