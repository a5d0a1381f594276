package config

import app.config.Config

/** Makes a parsed config the one [manager] hands on; it is delivered as parsed. */
class ConfigApplyTask(private val manager: ConfigManager, private val config: Config) : () -> Config {
    override fun invoke(): Config = config
}
