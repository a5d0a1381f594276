/*
 * LoginHost with neither a root view nor a dialog host: both getters return null, so callers must
 * handle null.
 */
package app.login;

import android.view.ViewGroup;

import app.browser.MultiCallbackHandler;

import app.loginhost.LoginHost;

public final class NullLoginHost implements LoginHost {
   @Override
   public final ViewGroup getRootView() {
      return null;
   }

   @Override
   public final MultiCallbackHandler getDialogHost() {
      return null;
   }
}
