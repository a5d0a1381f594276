/*
 * Two getters only: the root ViewGroup the login view goes into and the MultiCallbackHandler its
 * dialogs use.
 */
package app.loginhost;

import android.view.ViewGroup;

import app.browser.MultiCallbackHandler;

/**
 * Where the login screen is shown: the view it goes into and the handler its dialogs go through.
 */
public interface LoginHost {
    ViewGroup getRootView();

    MultiCallbackHandler getDialogHost();
}
