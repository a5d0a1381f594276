/*
 * Two final fields, set once by the constructor, keep the no-connection dialog and the main
 * activity together. The class has no behaviour of its own.
 */
package prompts;

import com.mivario.pcrichard.MainActivity;

import app.dialog.NoConnectionDialog;

/**
 * Waits on the network monitor for the connection state on behalf of the main activity; the
 * no-connection dialog is shown or closed with the answer.
 */
public final class ActivityRequest {
    public final NoConnectionDialog handler;
    public final MainActivity activity;

    public ActivityRequest(NoConnectionDialog handler, MainActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }
}
