package config

import app.config.Config

/**
 * The apply step between parsing and delivery. Nothing in the code asks more of it than handing
 * the parsed config on, so it does just that.
 */
class ConfigApplyTask(private val manager: ConfigManager, private val config: Config) : () -> Config {
    override fun invoke(): Config = config
}
