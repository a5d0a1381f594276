/*
 * Login event listener whose behaviour is chosen by kind, with target cast to match. Kind 0 serves
 * LoginLoadingState: the logged-in, failed, required and successful events each run every waiting
 * SectionsPopulator. For kind 0, logged-out falls to the base class and re-login-required does
 * nothing. Every other kind treats target as a LoginEventTracker, calls the base handler and then
 * logs the event name, except that logged-out is logged only for kind 1.
 */
package app.login;

import com.mivario.mobile.framework.data.login.LoginEventListener;

import app.main.SectionsPopulator;

import app.tracking.LoginEventTracker;

import java.util.Iterator;

public final class DispatchingLoginListener extends LoginEventListener {
   /**
    * 0 needs a LoginLoadingState target; any other value needs a LoginEventTracker target, or the
    * casts in the default branches fail.
    */
   public final int kind;
   public final Object target;

   public DispatchingLoginListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onLoggedIn() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            // listeners is a CopyOnWriteArrayList, so this iterator walks a snapshot and is
            // unaffected by changes made to the list during the walk.
            Iterator iterator = ((LoginLoadingState)target).listeners.iterator();
            while(iterator.hasNext()) {
               ((SectionsPopulator)iterator.next()).populateSections();
            }
            break;
         default:
            super.onLoggedIn();
            LoginEventTracker.logEvent((LoginEventTracker)target, "onLoggedIn");
      }
   }

   @Override
   public void onLoggedOut() {
      // Only kind 1 logs a logged-out event; kind 0 and any other kind just call the base handler.
      switch (this.kind) {
         case 1:
            super.onLoggedOut();
            LoginEventTracker.logEvent((LoginEventTracker)this.target, "onLoggedOut");
            break;
         default:
            super.onLoggedOut();
      }
   }

   @Override
   public void onLoginFailed() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            Iterator iterator = ((LoginLoadingState)target).listeners.iterator();
            while(iterator.hasNext()) {
               ((SectionsPopulator)iterator.next()).populateSections();
            }
            break;
         default:
            super.onLoginFailed();
            LoginEventTracker.logEvent((LoginEventTracker)target, "onLoginFailed");
      }
   }

   @Override
   public void onLoginRequired() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            Iterator iterator = ((LoginLoadingState)target).listeners.iterator();
            while(iterator.hasNext()) {
               ((SectionsPopulator)iterator.next()).populateSections();
            }
            break;
         default:
            super.onLoginRequired();
            LoginEventTracker.logEvent((LoginEventTracker)target, "onLoginRequired");
      }
   }

   @Override
   public void onLoginSuccessful() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            Iterator iterator = ((LoginLoadingState)target).listeners.iterator();
            while(iterator.hasNext()) {
               ((SectionsPopulator)iterator.next()).populateSections();
            }
            break;
         default:
            super.onLoginSuccessful();
            LoginEventTracker.logEvent((LoginEventTracker)target, "onLoginSuccessful");
      }
   }

   @Override
   public void onReLoginRequired() {
      // Kind 0 ignores re-login requests entirely, without calling the base handler.
      switch (this.kind) {
         case 0:
            break;
         default:
            super.onReLoginRequired();
            LoginEventTracker tracker = (LoginEventTracker)this.target;
            LoginEventTracker.logEvent(tracker, "onReLoginRequired");
      }
   }
}
