/*
 * ThreadFactory whose constructor chooses its behaviour. nameSource holds either an AtomicInteger
 * counter or a fixed name, and defaultFactory holds either the executor or the platform default
 * factory. newThread casts both according to kind, so the fields only make sense together with the
 * kind set by the same constructor.
 */
package app.taskexecutor;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import threading.TaggedRunnable;

/**
 * Kind 0 numbers disk I/O threads with a counter; kind 1 wraps the default
 * factory and gives every thread the same fixed name.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final Serializable nameSource;
    public final Object defaultFactory;
    public final int kind;

    @Override
    public final Thread newThread(Runnable runnable) {
        int kind = this.kind;
        Serializable nameSource = this.nameSource;
        switch (kind) {
            case 0:
                Thread thread = new Thread(runnable);
                StringBuilder sb = new StringBuilder("arch_disk_io_");
                // getAndIncrement gives each thread a distinct suffix from 0, e.g. the third
                // thread created is arch_disk_io_2.
                sb.append(((AtomicInteger) nameSource).getAndIncrement());
                thread.setName(sb.toString());
                return thread;
            default:
                // The runnable is wrapped in a TaggedRunnable before the default factory builds
                // the thread, and the thread is then renamed.
                Thread thread2 = ((ThreadFactory) defaultFactory).newThread(new TaggedRunnable(runnable, 0));
                thread2.setName((String) nameSource);
                return thread2;
        }
    }

    public NamedThreadFactory(String str) {
        this.kind = 1;
        this.defaultFactory = Executors.defaultThreadFactory();
        // A null name throws with a message before nameSource is assigned.
        if (str == null) {
            throw new NullPointerException("Name must not be null");
        }
        this.nameSource = str;
    }

    public NamedThreadFactory(MainThreadTaskExecutor mainThreadTaskExecutor) {
        this.kind = 0;
        this.defaultFactory = mainThreadTaskExecutor;
        this.nameSource = new AtomicInteger(0);
    }
}
