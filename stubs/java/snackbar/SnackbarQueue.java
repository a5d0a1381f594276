// Stands in for Material's package-private SnackbarManager under a relocated name: keeps the current and next entry, and shows through the real Snackbar, whose own manager times it out.
package snackbar;

import android.os.Handler;
import android.os.Looper;

public final class SnackbarQueue {
    private static SnackbarQueue instance;

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public QueuedSnackbar current;
    public QueuedSnackbar next;

    public static SnackbarQueue instance() {
        if (instance == null) {
            instance = new SnackbarQueue();
        }
        return instance;
    }

    public boolean isCurrent(QueueCallback callback) {
        return current != null && callback != null && current.callback.get() == callback;
    }

    // Showing again with the new duration restarts the real manager's timeout.
    public void scheduleTimeout(QueuedSnackbar record) {
        QueueCallback callback = record.callback.get();
        if (callback != null) {
            callback.show(record.duration);
        }
    }

    public boolean cancel(QueuedSnackbar record, int event) {
        QueueCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        // The event is dropped here: the real Snackbar's dismiss() reports a manual dismissal,
        // while Material's SnackbarManager passes this event on to the callback's dismiss.
        handler.removeCallbacksAndMessages(record);
        callback.dismiss();
        return true;
    }

    public void showNext() {
        if (next == null) {
            return;
        }
        current = next;
        next = null;
        QueueCallback callback = current.callback.get();
        if (callback != null) {
            callback.show(current.duration);
        } else {
            current = null;
        }
    }
}
