/*
 * Dismiss hook for a page's JavaScript dialog, holding that dialog's JsResult and kind.
 */
package app.webview3;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * A page's alert (kind 0), confirm (1) or prompt (2) dialog has closed: the page's call is
 * cancelled, so it never waits for an answer. After a button the WebView already has its answer
 * and keeps the first one.
 */
public final class BrowserDialogFragment implements DialogInterface.OnDismissListener {
    public final JsResult result;
    public final int kind;

    public BrowserDialogFragment(JsResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    /**
     * Every kind takes the same path: however the dialog closes, the result is cancelled.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.result.cancel();
    }
}
