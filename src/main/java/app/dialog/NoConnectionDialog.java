/*
 * Keeps one dialog in step with connectivity: update shows it while offline and dismisses it once
 * online.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * Holds the activity's "no connection" dialog (built by MainActivityBase.onCreate): shown while
 * offline, closed again once a connection is back.
 */
public final class NoConnectionDialog {
    public Dialog dialog;

    public final void update(Activity activity, boolean connected) {
        Dialog current = this.dialog;
        // Nothing to show before onCreate has built the dialog, nor over a closing activity.
        if (current == null || activity.isFinishing()) {
            return;
        }
        // Showing and dismissing are both checked first, so repeated calls with the same flag
        // change nothing.
        if (connected) {
            if (current.isShowing()) {
                current.dismiss();
            }
        } else if (!current.isShowing()) {
            current.show();
        }
    }
}
