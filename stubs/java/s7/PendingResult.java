// Stands in for the Play-services task as its queued completion listeners see it, under a relocated name: a type only.
package s7;

public interface PendingResult {
}
