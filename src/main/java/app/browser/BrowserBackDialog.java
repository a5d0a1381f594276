/*
 * Dialog for the browser dialog fragment whose back key first steps back in the fragment's
 * embedded browser, and only when there is nothing left to go back to does it hide the fragment
 * and tell the dialog listener it was dismissed, as ActionClickListener kind 0 does.
 */
package app.browser;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import browser.BrowserDialogFragment;

import com.mivario.mobile.framework.ui.browsers.InternalBrowser;

import app.core.CompositeListener;
import app.core.UpdateListener;

import com.google.gson.internal.bind.a_2;

public final class BrowserBackDialog extends Dialog {
    public final BrowserDialogFragment owner;

    public BrowserBackDialog(BrowserDialogFragment browserDialogFragment, final FragmentActivity requireContext, final int theme) {
        super(requireContext, theme);
        this.owner = browserDialogFragment;
    }

    @Override
    public final void onBackPressed() {
        final BrowserDialogFragment owner = this.owner;
        final InternalBrowser browser = owner.browser;
        if (browser == null) {
            a_2.u1("browser");
            throw null;
        }
        // A true result means the back press was used for browser navigation, so the dialog stays
        // open.
        if (!browser.goBackIfPossible()) {
            owner.isDisplaying = false;
            owner.updateVisibility(false, false);
            final UpdateListener dialogListener = owner.dialogListener;
            if (dialogListener == null) {
                a_2.u1("dialogListener");
                throw null;
            }
            ((CompositeListener) dialogListener).onUpdateDismissed();
        }
    }
}
