// Stand-in for AppCompat's AlertController.AlertParams under its relocated name: the fields callers set on AlertDialogBuilder.params.
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertParams {
    public final Context context;
    public CharSequence message;
    public View view;
    public DialogInterface.OnDismissListener dismissListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}
