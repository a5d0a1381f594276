/*
 * Shared state for a visible multi-step login page: the SectionsPopulators waiting for login to
 * settle, plus a loggedOut flag. The constructor registers a ViewLoginListener with the
 * LoginManager and a UrlHidingListener on the view's navigation, and both walk this list. It then
 * either hands the caller's login listeners to the MULTI_STEP_LOGIN_LISTENERS registry or marks
 * the state logged out.
 */
package app.login;

import app.browser.StaticProviderFactory;

import app.listeners.LoginListenerRegistry;
import app.listeners.LoginListenerRegistryImpl;

import app.login2.LoginManager;
import app.login2.LoginSettings;

import app.reflect.ClassReferences;

import com.google.gson.internal.bind.a_2;

import container.DependencyContainer;
import di.koin.KoinAware;

import java.util.ArrayList;
import java.util.List;

public final class LoginListenerHolder implements KoinAware {
   // A populator leaves this list while it is being walked (populateSections removes itself).
   public final java.util.List listeners;
   /**
    * Set here when login cannot run, and set by ViewLoginListener.onLoginFailed; UrlHidingListener
    * reads it on each page start.
    */
   public boolean loggedOut;

   public LoginListenerHolder(MultiStepLoginView view, MultiStepLoginConfig loginConfig, List loginListeners) {
      a_2.H(view, "view");
      this.listeners = new java.util.concurrent.CopyOnWriteArrayList();
      LoginManager loginService = (LoginManager)a_2.i0().registry.rootScope.get(null, ClassReferences.of(LoginManager.class));
      LoginSettings loginFlags = (LoginSettings)a_2.i0().registry.rootScope.get(null, ClassReferences.of(LoginSettings.class));
      loginService.addLoginListener(new ViewLoginListener(this, loginService));
      UrlHidingListener hidingListener = new UrlHidingListener(this, loginConfig.urlsToHide);
      view.navigation.addListener(hidingListener);
      boolean loginEnabled;
      // Login counts as available only when it is enabled, configured and reported available by
      // the LoginManager. Each later check is skipped once an earlier one fails.
      if (loginFlags.isLoginEnabled()) {
         loginEnabled = loginFlags.isLoginConfigured();
      } else {
         loginEnabled = false;
      }

      boolean loginAvailable;
      if (loginEnabled) {
         loginAvailable = loginService.isLoginAvailable();
      } else {
         loginAvailable = false;
      }

      if (loginAvailable) {
         ((LoginListenerRegistryImpl)a_2.i0().registry.rootScope.get(StaticProviderFactory.MULTI_STEP_LOGIN_LISTENERS, ClassReferences.of(LoginListenerRegistry.class))).listeners.addAll(loginListeners);
      } else {
         this.loggedOut = true;
      }

   }

   @Override
   public DependencyContainer getKoin() {
      return a_2.i0();
   }
}
