package app.jsbridge;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.mivario.mobile.framework.section.elements.features.BarcodeDelegate;

import java.util.List;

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

    // web: starts the scanner (request code 49374) with the delegate's prompt and formats; the
    // callback URL is stored first, so it is there when the result comes back.
    public final void scan(String callbackUrl) {
        this.callbackUrl = callbackUrl;
        IntentIntegrator integrator = new IntentIntegrator(this.activity);
        String prompt = this.delegate.getPrompt();
        if (prompt != null) {
            integrator.setPrompt(prompt);
        }
        List<String> formats = this.delegate.shouldExpectFormats();
        if (!formats.isEmpty()) {
            integrator.setDesiredBarcodeFormats(formats);
        }
        integrator.initiateScan();
    }
}
