// Stands in for androidx.biometric's FingerprintDialogFragment under an obfuscated name: its context (g) and its view model (G0).
package androidx.biometric;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class e0_2 extends Fragment {
    public x_2 G0;

    public Context g() {
        return getContext();
    }
}
