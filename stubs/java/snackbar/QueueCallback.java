// Stands in for Material's SnackbarManager.Callback under a relocated name; shows and dismisses through the real Snackbar.
package snackbar;

import com.google.android.material.snackbar.Snackbar;

public final class QueueCallback {
    public final Snackbar snackbar;

    public QueueCallback(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public void show(int duration) {
        snackbar.setDuration(duration);
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }
}
