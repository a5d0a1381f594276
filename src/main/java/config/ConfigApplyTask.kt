/*
 * A one-shot function that stores the parsed config as manager.state and returns the same config
 * to its caller.
 */
package config

import app.config.Config

/**
 * The apply step between parsing and delivery: the parsed config becomes the manager's current
 * one, which a listener added later is given first.
 */
class ConfigApplyTask(private val manager: ConfigManager, private val config: Config) : () -> Config {
    override fun invoke(): Config {
        manager.state = config
        return config
    }
}
