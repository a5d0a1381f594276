package app.jsbridge;

import androidx.appcompat.app.AppCompatActivity;

import com.mivario.mobile.framework.section.elements.features.BarcodeDelegate;

/**
 * A section's barcode-scan state: the page's callback URL and the delegate that turns a scanned
 * value into the text put into it. MainActivityBase reads both when the scan result comes back.
 */
public final class JsBridge {
    public final AppCompatActivity activity;
    // Empty while no scan is awaited.
    public String callbackUrl = "";
    public BarcodeDelegate delegate;

    public JsBridge(AppCompatActivity activity) {
        this.activity = activity;
    }
}
