/*
 * Each listener is built with a kind and an argument. onClick acts only for kind 3 and ignores the
 * click for every other kind.
 */
package widgets;

import android.view.View;

import app.webview2.BarcodeFeature;
import app.webview2.WebSection;

/**
 * A click in a section. Kind 3 is the barcode scanner: the scan starts with the button's URL
 * template as the callback URL that the result is filled into.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final WebSection section;
    public final int kind;
    public final Object argument;

    public SectionClickListener(WebSection section, int kind, Object argument) {
        this.section = section;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 3) {
            // The floating button passes its BarcodeFeature, a nav bar button its URL template.
            Object argument = this.argument;
            // A BarcodeFeature yields its pattern field. Any other argument is cast to String:
            // null passes through as null, and another type throws ClassCastException.
            String callbackUrl = argument instanceof BarcodeFeature ? ((BarcodeFeature) argument).pattern : (String) argument;
            this.section.jsBridge.scan(callbackUrl);
        }
    }
}
