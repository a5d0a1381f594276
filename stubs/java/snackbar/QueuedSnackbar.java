// Stands in for Material's SnackbarManager.SnackbarRecord under a relocated name.
package snackbar;

import java.lang.ref.WeakReference;

public final class QueuedSnackbar {
    public int duration;
    public final WeakReference<QueueCallback> callback;

    public QueuedSnackbar(int duration, QueueCallback callback) {
        this.duration = duration;
        this.callback = new WeakReference<>(callback);
    }
}
