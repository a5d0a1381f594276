/*
 * Switches selector-based cart counting off for the whole process.
 */
package cartsdk;

import app.script.SelectorScript;

/**
 * Notes that a page reports its cart count through the web SDK: from then on the count comes only
 * from there, and the counter selector scripts stop overwriting it.
 */
public final class CartWebSdkDetection {
    /**
     * The flag is static and nothing here resets it; calling this again changes nothing.
     */
    public final void onDetected() {
        SelectorScript.disabled = true;
    }
}
