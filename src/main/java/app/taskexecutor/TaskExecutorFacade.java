/*
 * Process-wide singleton that forwards main-thread checks and posts to one MainThreadTaskExecutor.
 * getInstance builds it lazily with double-checked locking on the class, and the volatile field
 * lets later callers skip the lock.
 */
package app.taskexecutor;

import runtime.ExecutorBase;

public final class TaskExecutorFacade extends ExecutorBase {
    public static volatile TaskExecutorFacade instance;
    public final MainThreadTaskExecutor delegate = new MainThreadTaskExecutor();

    public static TaskExecutorFacade getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (TaskExecutorFacade.class) {
            if (instance == null) {
                instance = new TaskExecutorFacade();
            }
        }
        return instance;
    }

    public final boolean isMainThread() {
        return delegate.isMainThread();
    }

    public final void executeOnMainThread(Runnable runnable) {
        delegate.executeOnMainThread(runnable);
    }
}
