// Stands in for datatransport's SynchronizationGuard (relocated name): a type only.
package sync;

public interface CriticalSectionGuard {
}
