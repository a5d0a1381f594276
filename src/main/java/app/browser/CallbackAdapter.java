/*
 * Adapts an int state listener to one of four behaviours chosen by kind, with target holding the
 * object each works on. Kind 0 pauses every tab section except the selected one when a state is
 * entered, kinds 1 and 2 pass a value to StatusCheck.verify, and any other kind forwards the state
 * number to a TabHost on both entry and exit.
 */
package app.browser;

import app.core.IntStateListener;

import app.main.MainScreenPresenter;

import app.ui.nav.TabHost;

import app.webview2.WebSection;

import com.google.android.gms.internal.measurement.e3;

import util.AppUtils;

public final class CallbackAdapter implements IntStateListener {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateEntered(int i) {
        switch (kind) {
            case 0:
                MainScreenPresenter adapter = (MainScreenPresenter) target;
                int i2 = 0;
                for (Object subview: adapter.tabs) {
                    int i3 = i2 + 1;
                    // i2 is the running tab index, and the negative check catches the int index
                    // wrapping past Integer.MAX_VALUE.
                    if (i2 < 0) {
                        AppUtils.throwIndexOverflow();
                        throw null;
                    }
                    WebSection adapterView = (WebSection) subview;
                    // Only the selected tab keeps running: with three tabs and selectedTab 2, tabs
                    // 0 and 1 are paused.
                    if (i2 != adapter.selectedTab) {
                        adapterView.pause();
                    }
                    i2 = i3;
                }
                break;
            case 1:
                StatusCheck.verify(target);
                throw null;
            case 2:
                e3 source = (e3) target;
                StatusCheck.verify(source.w);
                break;
            default:
                ((TabHost) target).onTabChanged(i);
                break;
        }
    }

    @Override
    public final void onStateExited(int i) {
        switch (kind) {
            case 0:
                break;
            case 1:
                StatusCheck.verify(target);
                throw null;
            case 2:
                e3 source = (e3) target;
                StatusCheck.verify(source.w);
                break;
            default:
                ((TabHost) target).onTabChanged(i);
                break;
        }
    }
}
