// Stands in for the Play-services task's queued completion listener under a relocated name.
package s7;

public interface CompletionListener {
    void handle(PendingResult result);
}
