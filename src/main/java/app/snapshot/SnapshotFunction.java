/*
 * GlobalSnapshot.takeMutableSnapshot passes a kind-0 instance to the registry, which invokes it
 * with the invalid set to get the new snapshot. The forwarding kind runs one state through both
 * stored functions.
 */
package app.snapshot;

import kotlin.jvm.functions.Function1;

import lambdas.ArityLambda;

import kotlin.Unit;

/**
 * Kind 0 creates a mutable snapshot for the given invalid set; any other kind
 * forwards the state to both callbacks.
 */
public final class SnapshotFunction extends ArityLambda implements Function1 {
    public final int kind;
    public final Function1 first;
    public final Function1 second;

    public SnapshotFunction(Function1 first, Function1 second, int kind) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final void invokeBoth(Object obj) {
        com.google.gson.internal.bind.a_2.H(obj, "state");
        // The first function always runs before the second for the same state.
        this.first.invoke(obj);
        this.second.invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                SnapshotIdSet snapshotInvalid = (SnapshotIdSet) obj;
                com.google.gson.internal.bind.a_2.H(snapshotInvalid, "invalid");
                int id;
                synchronized (SnapshotRegistry.lock) {
                    // The counter is read and incremented under the registry lock so concurrent
                    // calls get distinct ids, e.g. with nextSnapshotId at 10 this call uses 10 and
                    // leaves 11.
                    id = SnapshotRegistry.nextSnapshotId++;
                }
                return new SnapshotBase(id, snapshotInvalid, this.first, this.second);
            default:
                invokeBoth(obj);
                return unit;
        }
    }
}
