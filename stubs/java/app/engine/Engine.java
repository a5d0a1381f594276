// Plain stand-in for a Firebase component built by its registrar's factory; keeps what it is built from.
package app.engine;

import android.content.Context;

import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;

public final class Engine {
    public final Context context;
    public final String key;
    public final Provider<?> sinks;
    public final Set<?> samplers;
    public final Executor executor;

    public Engine(Context context, String key, Provider<?> sinks, Set<?> samplers, Executor executor) {
        this.context = context;
        this.key = key;
        this.sinks = sinks;
        this.samplers = samplers;
        this.executor = executor;
    }
}
