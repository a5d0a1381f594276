// Stand-in for Compose UI's text input service host (its view) under a relocated name.
package app.inputmethod;

import android.view.View;

public class InputConnectionHost {
    public final View view;

    public InputConnectionHost(View view) {
        this.view = view;
    }
}
