/*
 * Bundles three things: a lazily built value made from the context, a lazily built set of active
 * networks made by HashSetFactory, and a started flag that begins false.
 */
package app.core;

import android.content.Context;

import lang.LazyValue;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConnectionMonitor implements ConnectionObserver {
    public final LazyValue connectionStateLazy;
    public final LazyValue activeNetworksLazy;
    public final AtomicBoolean started;

    public ConnectionMonitor(Context context) {
        this.connectionStateLazy = new LazyValue(new LazyContextValue(context, 0));
        this.activeNetworksLazy = new LazyValue(HashSetFactory.INSTANCE);
        this.started = new AtomicBoolean(false);
    }
}
