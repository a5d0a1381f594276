// Stands in for the Play-services client's remote method (its features, auto-resolve flag and remote operation) under a relocated name.
package app.session;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class SheetAnimator {
    // The service features the method needs; null when it needs none.
    public final Feature[] features;
    public final boolean autoResolve;

    public SheetAnimator(Feature[] features, boolean autoResolve) {
        this.features = features;
        this.autoResolve = autoResolve;
    }

    // Runs the remote operation on the connected client and completes source with its outcome.
    public abstract void execute(Object client, TaskCompletionSource source) throws RemoteException;

    // dispatch: as BottomSheetBehavior's settle runnable (RunnableTask case 16): whether it is
    // posted, the behavior it settles and the state it settles to.
    public boolean pending;
    public Object sheet;
    public int targetState;

    public void animateTo(int state) {
        ((com.google.android.material.bottomsheet.BottomSheetBehavior<?>) sheet).setState(state);
    }
}
