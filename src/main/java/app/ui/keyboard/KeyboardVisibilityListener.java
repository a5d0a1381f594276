/*
 * Runs on each global layout pass and infers whether the soft keyboard is showing. It compares the
 * visible window frame with the root view height. On a change it hides the presenter's tab
 * navigation while the keyboard is up. When the keyboard goes away it shows the navigation again,
 * but only under some conditions. keyboardVisible holds the last state, so that only transitions
 * act.
 */
package app.ui.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.webview2.BrowserTaskDispatcher;

import app.main.MainActivityBase;
import app.main.MainScreenPresenter;

import app.ui.nav.TabHost;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final Rect visibleRect;
    public final BrowserTaskDispatcher host;
    public boolean keyboardVisible;

    public KeyboardVisibilityListener(View rootView, BrowserTaskDispatcher host) {
        this.rootView = rootView;
        this.host = host;
        visibleRect = new Rect();
        keyboardVisible = false;
    }

    @Override
    public void onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(this.visibleRect);
        int rootHeight = this.rootView
            .getRootView()
            .getHeight();
        // For example, with a root height of 2000 and a visible height of 1200, the gap is 800.
        // That is above 300 (15%), so the keyboard counts as shown. With a visible height of 1900
        // the gap is 100, so it counts as hidden.
        int keyboardHeight = rootHeight - this.visibleRect.height();

        // The keyboard counts as shown when it covers more than 15% of the root view.
        boolean isVisible = keyboardHeight > (rootHeight * 0.15);

        // Repeated layout passes with an unchanged state return here and leave the navigation
        // alone.
        if (isVisible == this.keyboardVisible) return;

        this.keyboardVisible = isVisible;

        // host.source must be a MainActivityBase, or this cast throws ClassCastException.
        MainActivityBase activity = (MainActivityBase) this.host.source;
        int state = MainActivityBase.DEFAULT_STATE;

        com.google.gson.internal.bind.a_2.H(activity, "this$0");
        MainScreenPresenter presenter = activity.controller;
        presenter.getClass();
        TabHost tabController = presenter.tabController;

        if (isVisible) {
            tabController.getNavigation()
                .setVisibility(View.GONE);
            return;
        }
        int authState = presenter.authState;
        // On hide, the navigation comes back only if authState is neither 3 nor 4 and there is
        // more than one tab. Otherwise it stays as it was.
        boolean isVisible_ = authState == 3 || authState == 4;

        if (!isVisible_)
            if (presenter.tabs.size() > 1)
                tabController.getNavigation()
                    .setVisibility(View.VISIBLE);
    }

}
