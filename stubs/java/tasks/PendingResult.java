// Stand-in for a suspended Compose pointer-input awaiter (a coroutine continuation), under a relocated name.
package tasks;

public interface PendingResult {
}
