// Stand-in for a cancellable continuation that a pointer-input awaiter resumes with an error, under a relocated name.
package tasks;

public interface ResumableResult extends PendingResult {
    void resumeWithError(Throwable error);
}
