/*
 * Adapts a config delivery to Kotlin's Function1 so it can be run over a list of listeners. Invoke
 * casts each listener to ConfigListener and passes it the stored config.
 */
package config;

import app.config.Config;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands one config to a listener. Kind 0 serves ConfigManager's listeners, kind 1 the client
 * state's callbacks; both apply it the same way.
 */
public final class ConfigPostAction implements Function1<Object, Unit> {
    public final int kind;
    public final Config config;

    /**
     * The one-argument form is kind 0.
     */
    public ConfigPostAction(Config config) {
        this(0, config);
    }

    public ConfigPostAction(int kind, Config config) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public Unit invoke(Object listener) {
        ((ConfigListener) listener).applyConfig(this.config);
        return Unit.INSTANCE;
    }
}
