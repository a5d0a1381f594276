package app.bridge;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.content.EmptyBarcodeDelegate;

import com.google.zxing.integration.android.IntentIntegrator;
import com.mivario.mobile.framework.section.elements.features.BarcodeDelegate;

import java.util.List;

/**
 * A section's barcode scan: the page's callback URL and the delegate that turns a scanned value
 * into the text put into it. MainActivityBase reads both when the scanner's result comes back.
 */
public final class JsBridge {
    public final AppCompatActivity activity;
    // Empty while no scan is awaited.
    public String callbackUrl = "";
    // A section the app gives no delegate of its own scans with the default one.
    public BarcodeDelegate delegate = EmptyBarcodeDelegate.INSTANCE;

    public JsBridge(AppCompatActivity activity) {
        this.activity = activity;
    }

    // The URL is kept before the scanner starts, so it is there when the result arrives.
    public void scan(String callbackUrl) {
        this.callbackUrl = callbackUrl;
        IntentIntegrator integrator = new IntentIntegrator(activity);
        if (delegate != null) {
            String prompt = delegate.getPrompt();
            if (prompt != null) {
                integrator.setPrompt(prompt);
            }
            List<String> formats = delegate.shouldExpectFormats();
            if (!formats.isEmpty()) {
                integrator.setDesiredBarcodeFormats(formats);
            }
        }
        integrator.initiateScan();
    }
}
