// Stand-in for androidx's priority thread wrapper: sets the thread priority, then runs the task.
package threading;

import android.os.Process;

public final class TaggedRunnable implements Runnable {
    private final Runnable task;
    private final int priority;

    public TaggedRunnable(Runnable task, int priority) {
        this.task = task;
        this.priority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        task.run();
    }
}
