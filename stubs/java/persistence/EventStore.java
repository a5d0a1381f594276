// Stands in for datatransport's SynchronizationGuard.runCriticalSection (relocated name): runs a task under the store's lock.
package persistence;

import sync.CriticalSectionGuard;

public interface EventStore extends CriticalSectionGuard {
    void runGuarded(Runnable task);
}
