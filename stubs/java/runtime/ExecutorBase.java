// Stand-in for androidx.arch.core.executor.TaskExecutor under a relocated name: the files subclass it and call only their own members.
package runtime;

public abstract class ExecutorBase {
}
