// Stand-in for AppCompat's AlertDialog.Builder under its relocated name: callers fill params (its AlertParams) directly, create() hands them on to the real builder.
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogBuilder extends AlertDialog.Builder {
    public final AlertParams params;

    public AlertDialogBuilder(Context context) {
        super(context);
        params = new AlertParams(getContext());
    }

    @Override
    public AlertDialog create() {
        // Only the message, view and dismiss listener reach the real builder here; AppCompat's
        // builder applies every AlertParams field, title and buttons included.
        if (params.message != null) {
            setMessage(params.message);
        }
        if (params.view != null) {
            setView(params.view);
        }
        if (params.dismissListener != null) {
            setOnDismissListener(params.dismissListener);
        }
        return super.create();
    }
}
