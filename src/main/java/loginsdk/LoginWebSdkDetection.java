/*
 * Sets a process-wide static switch on RawScript when detection is reported.
 */
package loginsdk;

import app.script.RawScript;

/**
 * Notes that a page reports its login state through the web SDK: from then on the state comes only
 * from there, and the config's login-state scripts stop reporting.
 */
public final class LoginWebSdkDetection {
    public final void onDetected() {
        // Only ever set to true here, so repeated calls change nothing.
        RawScript.disabled = true;
    }
}
