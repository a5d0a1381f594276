/*
 * Button click hook for a page's JavaScript dialog that answers its JsResult according to kind.
 */
package app.webview3;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * A button of a page's alert, confirm or prompt dialog. Kinds 0 (alert OK) and 1 (confirm OK)
 * confirm the page's call; 2 (confirm cancel) and 3 (prompt cancel) cancel it.
 */
public final class DialogResultListener implements DialogInterface.OnClickListener {
    public final JsResult result;
    public final int kind;

    public DialogResultListener(JsResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kinds 0 and 1 confirm; kinds 2, 3 and any higher value cancel.
        if (this.kind <= 1) {
            this.result.confirm();
        } else {
            this.result.cancel();
        }
    }
}
