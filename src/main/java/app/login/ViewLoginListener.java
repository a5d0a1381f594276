/*
 * Login event listener with two roles picked by the constructor. Kind 0, built with a
 * LoginListenerHolder and the LoginManager, drives the waiting main screens of a multi-step login
 * page. For kind 0, logged-in or successful runs every SectionsPopulator and then unregisters this
 * listener, failed or required shows a load error with auth state 4, and re-login-required shows
 * loading with auth state 3. Kind 1, built with a MainScreenPresenter and its Config, rebuilds the
 * login section on logout and passes success to the presenter's login handler; its other events
 * fall to the base class.
 */
package app.login;

import android.view.View;

import com.mivario.mobile.framework.data.login.LoginEventListener;

import app.main.MainScreenPresenter;
import app.main.SectionsPopulator;

import app.config.Config;

import app.login2.LoginManager;

import com.google.gson.internal.bind.a_2;

import java.util.Iterator;

public final class ViewLoginListener extends LoginEventListener {
   /**
    * Decides what the fields hold: for kind 0, state is a LoginListenerHolder and owner a
    * LoginManager; for kind 1, owner is a MainScreenPresenter and state a Config.
    */
   public final int kind;
   public final Object owner;
   public final Object state;

   public ViewLoginListener(MainScreenPresenter owner, Config config) {
      super();
      this.kind = 1;
      a_2.H(config, "config");
      this.owner = owner;
      this.state = config;
   }

   public ViewLoginListener(LoginListenerHolder state, LoginManager owner) {
      super();
      this.kind = 0;
      this.state = state;
      this.owner = owner;
   }

   @Override
   public void onLoggedIn() {
      int kind = this.kind;
      Object owner = this.owner;
      Object state = this.state;
      switch (kind) {
         case 0:
            // Every populator runs before this listener removes itself from the LoginManager;
            // onLoginSuccessful does the same.
            Iterator iterator = ((LoginListenerHolder)state).listeners.iterator();
            while(iterator.hasNext()) {
               ((SectionsPopulator)iterator.next()).populateSections();
            }

            ((LoginManager)owner).removeLoginListener(this);
            break;
         default:
            super.onLoggedIn();
      }
   }

   @Override
   public void onLoggedOut() {
      switch (this.kind) {
         case 1:
            MainScreenPresenter presenter = (MainScreenPresenter)this.owner;
            // Clears the current screens, hides the tab navigation and resets the tabs, then sets
            // the login section up again from the stored Config.
            presenter.view.clearViews();
            presenter.tabController.getNavigation().setVisibility(View.GONE);
            presenter.resetTabs();
            presenter.setupLoginSection((Config) this.state);
            break;
         default:
            super.onLoggedOut();
      }
   }

   @Override
   public void onLoginFailed() {
      int kind = this.kind;
      Object state = this.state;
      switch (kind) {
         // Marking the holder logged out first lets UrlHidingListener repeat this error state on
         // later page starts outside the hide rules.
         case 0:
            ((LoginListenerHolder)state).loggedOut = true;
            Iterator iterator = ((LoginListenerHolder)state).listeners.iterator();
            while(iterator.hasNext()) {
               MainScreenPresenter section = ((SectionsPopulator)iterator.next()).section;
               MainScreenPresenter.onConfigLoadError(section);
               section.setAuthState(4);
            }
            break;
         default:
            super.onLoginFailed();
      }
   }

   @Override
   public void onLoginRequired() {
      switch (this.kind) {
         case 0:
            // The same error state as a failed login, but loggedOut is left as it was.
            Iterator iterator = ((LoginListenerHolder) this.state).listeners.iterator();

            while(iterator.hasNext()) {
               MainScreenPresenter section = ((SectionsPopulator)iterator.next()).section;
               MainScreenPresenter.onConfigLoadError(section);
               section.setAuthState(4);
            }
            break;
         default:
            super.onLoginRequired();
      }
   }

   @Override
   public void onLoginSuccessful() {
      int kind = this.kind;
      Object owner = this.owner;
      switch (kind) {
         case 0:
            Iterator iterator = ((LoginListenerHolder) this.state).listeners.iterator();

            while(iterator.hasNext()) {
               ((SectionsPopulator)iterator.next()).populateSections();
            }

            ((LoginManager)owner).removeLoginListener(this);
            break;
         // Kind 1 does not call the base handler here.
         default:
            ((MainScreenPresenter)owner).loginHandler.handleLoginSuccess();
      }
   }

   @Override
   public void onReLoginRequired() {
      switch (this.kind) {
         case 0:
            Iterator iterator = ((LoginListenerHolder) this.state).listeners.iterator();

            while(iterator.hasNext()) {
               MainScreenPresenter section = ((SectionsPopulator)iterator.next()).section;
               section.showLoading();
               section.setAuthState(3);
            }
            break;
         default:
            super.onReLoginRequired();
      }
   }
}
