/*
 * Waiting state behind a hidden login page. When login is enabled and configured, the constructor
 * registers a kind-0 DispatchingLoginListener, which populates the waiting sections on any settled
 * login event, and passes the caller's listeners to the LOADING_STATE_LISTENERS registry.
 * Otherwise it marks itself logged out, so MultiStepLoginView.addListener populates later arrivals
 * at once.
 */
package app.login;

import app.browser.StaticProviderFactory;

import app.listeners.LoginListenerRegistry;
import app.listeners.LoginListenerRegistryImpl;

import app.logincheck.LoggedInStateCheck;

import app.main.SectionsPopulator;

import app.login2.LoginManager;
import app.login2.LoginSettings;

import app.reflect.ClassReferences;

import com.google.gson.internal.bind.a_2;

import container.DependencyContainer;
import di.koin.KoinAware;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class LoginLoadingState implements KoinAware {
   // A populator leaves this list while it is being walked (populateSections removes itself).
   public final java.util.List listeners = new java.util.concurrent.CopyOnWriteArrayList();
   /**
    * Once true, MultiStepLoginView.addListener runs a populator at once instead of queuing it.
    */
   public boolean loggedOut;

   public LoginLoadingState(List loginListeners) {
      LoginSettings loginFlags = (LoginSettings)a_2.i0().registry.rootScope.get(null, ClassReferences.of(LoginSettings.class));
      if (loginFlags.isLoginEnabled() && loginFlags.isLoginConfigured()) {
         ((LoginManager)a_2.i0().registry.rootScope.get(null, ClassReferences.of(LoginManager.class))).addLoginListener(new DispatchingLoginListener(0, this));
         LoginListenerRegistryImpl loginListenerDispatcher = (LoginListenerRegistryImpl)a_2.i0().registry.rootScope.get(StaticProviderFactory.LOADING_STATE_LISTENERS, ClassReferences.of(LoginListenerRegistry.class));
         loginListenerDispatcher.listeners.addAll(loginListeners);
      } else {
         this.loggedOut = true;
         // The list is still empty here, since the field initializer has just created it.
         LoggedInStateCheck.updateListeners(this.listeners, populator -> {
            ((SectionsPopulator) populator).populateSections();
            return Unit.INSTANCE;
         });
      }
   }

   @Override
   public DependencyContainer getKoin() {
      return a_2.i0();
   }
}
