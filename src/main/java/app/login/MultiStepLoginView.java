/*
 * Web section that shows a login page inside the main screen and holds back the main screen's
 * section population until the login settles. mode and delegate are fixed by the constructor: the
 * hidden-login one builds a default page config from url plus a LoginLoadingState, and the other
 * takes the caller's NavBar and page config plus a LoginListenerHolder. addListener and
 * removeListener route SectionsPopulators to the delegate's list, which the delegate's login
 * listeners later drain. start, checkLogin, hide and release map the LoginSection calls onto the
 * WebSection's reload, tick, visibility and teardown.
 */
package app.login;

import app.webview2.WebSection;

import app.webview2.WebPageConfig;

import app.config.ConfigStyle;
import app.config.ExternalLinkPolicy;

import app.login2.LoginCaptchaSolverProvider;

import app.navbar.NavBar;

import app.main.MainScreenPresenter;
import app.main.SectionsPopulator;

import app.browser.PresenterCallback;

import com.mivario.mobile.framework.data.login.LoginEventListener;

import login.LoginManager;

import app.reflect.ClassReferences;

import app.sections.PopulatorRegistry;

import com.google.gson.internal.bind.a_2;

import di.koin.KoinAware;

import java.util.List;

import app.panel.PanelSide;

public final class MultiStepLoginView extends WebSection implements PopulatorRegistry, LoginSection {
   // 0: hidden login backed by LoginLoadingState, 1: multi-step login backed by LoginListenerHolder
   public final int mode;
   public final KoinAware delegate;

   public MultiStepLoginView(androidx.appcompat.app.AppCompatActivity context, HiddenMultiStepLoginConfig loginConfig, String url, List loginListeners) {
      // Only the URL and the target logged-in URL vary here; the captcha solver provider and every
      // page and style setting are fixed values.
      super(
         context,
         -1,
         new LoginCaptchaSolverProvider(context, 1),
         new WebPageConfig(
            false,
            false,
            url,
            false,
            0,
            false,
            PanelSide.DEFAULT,
            null,
            new ExternalLinkPolicy(
               1, 1, PanelSide.DEFAULT
            ),
            new ConfigStyle(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
         ),
         loginConfig.targetLoggedInUrl
      );
      a_2.H(context, "context");
      this.mode = 0;
      this.delegate = new LoginLoadingState(loginListeners);
   }

   public MultiStepLoginView(androidx.appcompat.app.AppCompatActivity context, NavBar captchaSolverProvider, MultiStepLoginConfig config, WebPageConfig webPageConfig, List loginListeners) {
      super(context, -1, captchaSolverProvider, webPageConfig, config.targetLoggedInUrl);
      a_2.H(context, "context");
      this.mode = 1;
      // LoginListenerHolder adds a listener to this.navigation, so the WebSection constructor must
      // already have set navigation up.
      this.delegate = new LoginListenerHolder(this, config, loginListeners);
   }

   @Override
   public void addListener(SectionsPopulator listener) {
      // In mode 0, a populator that arrives after the state was marked logged out runs at once,
      // because no DispatchingLoginListener was registered to drain the list. Mode 1 always
      // queues, even when logged out.
      switch (this.mode) {
         case 0:
            LoginLoadingState loadingState = (LoginLoadingState)this.delegate;
            if (loadingState.loggedOut) {
               listener.populateSections();
            } else {
               loadingState.listeners.add(listener);
            }
            break;
         default:
            ((LoginListenerHolder)this.delegate).listeners.add(listener);
      }
   }

   @Override
   public void removeListener(SectionsPopulator listener) {
      switch (this.mode) {
         case 0:
            a_2.H(listener, "listener");
            ((LoginLoadingState)this.delegate).listeners.remove(listener);
            break;
         default:
            a_2.H(listener, "listener");
            ((LoginListenerHolder)this.delegate).listeners.remove(listener);
      }
   }

   /**
    * The main screen's callback: its populator waits on this section and builds the tabs once the
    * login is settled.
    */
   @Override
   public void setCallback(Object callback) {
      MainScreenPresenter presenter = ((PresenterCallback) callback).presenter;
      // A login page shows the main screen's section progress while it loads, as a tab does.
      setSectionProgressDelegate(new app.browser.ItemSelectionHandler(presenter, 0));
      addListener(new SectionsPopulator(presenter, presenter.config));
   }

   @Override
   public Object content() {
      return this.navigation;
   }

   /**
    * The listener goes to login.LoginManager, the type imported in this file, which is looked up
    * from the root scope.
    */
   @Override
   public void setLoginListener(Object listener) {
      ((LoginManager) a_2.i0().registry.rootScope.get(null, ClassReferences.of(LoginManager.class))).addLoginListener((LoginEventListener) listener);
   }

   @Override
   public void start() {
      reload();
   }

   // The main screen's tick runs the login page's continuous steps, its login-state check among them.
   @Override
   public void checkLogin() {
      tick();
   }

   @Override
   public void hide() {
      getRoot().setVisibility(android.view.View.GONE);
   }

   @Override
   public void release() {
      // Stops the page load first, then hands teardown to host.onDestroy().
      stopLoading();
      this.host.onDestroy();
   }
}
