/*
 * Snapshot subclass for the global snapshot. It gets its write observer from the registry's global
 * write observers, read under the registry lock. Nested and mutable snapshot requests go to
 * SnapshotRegistry.advanceGlobalSnapshot instead of being built here. Disposing releases its
 * pinning once and marks the id as -1. asUnsafe refuses direct application with an
 * IllegalStateException.
 */
package app.snapshot;

import app.core.ActionRunner;

import collect.ListUtils;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;

import snapshotfns.SnapshotCallbacks;
import snapshotfns.SnapshotLambda;

public final class GlobalSnapshot extends SnapshotBase {
    public GlobalSnapshot(int i, SnapshotIdSet invalid) {
        super(i, invalid, null, createWriteObserver());
        com.google.gson.internal.bind.a_2.H(invalid, "invalid");
    }

    // A single global write observer is used directly; several are combined into one runner.
    private static Function1 createWriteObserver() {
        Function1 observer;
        synchronized (SnapshotRegistry.lock) {
            Collection collection = SnapshotRegistry.globalWriteObservers;
            // An empty collection gives no list and therefore a null observer.
            ArrayList list = collection.isEmpty() ? null : ListUtils.toMutableList(collection);
            observer = null;
            if (list != null) {
                // Exactly one observer is returned as is. With two or more the cast yields null,
                // so they are all wrapped in one ActionRunner over the list.
                observer = (Function1) (list.size() == 1 ? list.get(0) : null);
                if (observer == null) {
                    observer = new ActionRunner(1, list);
                }
            }
        }
        return observer;
    }

    @Override
    public final void dispose() {
        synchronized (SnapshotRegistry.lock) {
            // The id check makes dispose repeatable. The first call releases pinning and sets id
            // to -1, and later calls find a negative id and skip the release.
            if (this.id >= 0) {
                SnapshotRegistry.releasePinning(this.id);
                this.id = -1;
            }
        }
    }

    @Override
    public final void applyChanges(PreviewTask snapshot) {
        com.google.gson.internal.bind.a_2.H(snapshot, "snapshot");
        SnapshotErrors.fail();
        throw null;
    }

    @Override
    public final void applyNested(PreviewTask snapshot) {
        com.google.gson.internal.bind.a_2.H(snapshot, "snapshot");
        SnapshotErrors.fail();
        throw null;
    }

    @Override
    public final void advanceGlobal() {
        SnapshotRegistry.advanceGlobalSnapshot(SnapshotCallbacks.ADVANCE);
    }

    @Override
    public final PreviewTask takeNestedSnapshot(Function1 readObserver) {
        return (PreviewTask) SnapshotRegistry.advanceGlobalSnapshot(new SnapshotLambda(5, new SnapshotLambda(4, readObserver)));
    }

    @Override
    public final com.google.gson.internal.bind.a_2 asUnsafe() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot".toString());
    }

    @Override
    public final SnapshotBase takeMutableSnapshot(Function1 readObserver, Function1 writeObserver) {
        // Both observers go into a kind-0 SnapshotFunction. When the registry invokes it with an
        // invalid set, it takes a fresh snapshot id and builds a SnapshotBase with these
        // observers.
        return (SnapshotBase) (PreviewTask) SnapshotRegistry.advanceGlobalSnapshot(new SnapshotLambda(5, new SnapshotFunction(readObserver, writeObserver, 0)));
    }
}
