/*
 * Implements NavBar with nothing to show: createNavBar returns a fresh FrameLayout set to GONE,
 * and every listener, lifecycle, title and button call does nothing. The renderer it creates is a
 * MultiCallbackHandler built around this provider.
 */
package app.login2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.browser.MultiCallbackHandler;
import app.navbar.NavBar;

import navbar.NavBarListener;

/**
 * The nav bar of a login page that runs out of sight (hidden multi-step login): it builds an empty,
 * hidden bar, so title and button changes have nothing to act on.
 */
public final class LoginCaptchaSolverProvider implements NavBar {
    public final AppCompatActivity context;
    public final int kind;

    public LoginCaptchaSolverProvider(AppCompatActivity context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object createRenderer() {
        return new MultiCallbackHandler(2, this);
    }

    @Override
    public ViewGroup createNavBar(ViewGroup parent) {
        // parent is not used; the bar comes back unattached and, being GONE, takes no layout space
        // wherever it is placed.
        FrameLayout bar = new FrameLayout(this.context);
        bar.setVisibility(View.GONE);
        return bar;
    }

    @Override
    public void setListener(NavBarListener listener) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setTitleText(String text) {
    }

    @Override
    public void restoreTitle() {
    }

    @Override
    public void hideButtons() {
    }

    @Override
    public void showButtons() {
    }
}
