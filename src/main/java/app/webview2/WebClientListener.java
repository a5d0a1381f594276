/*
 * Page events from the web view become actions queued on the controller's urlHandlers, one per
 * event, while the controller's navigationState and isPageReady are kept up to date. A non-native
 * page start sets state 2. Once progress reaches the configured threshold, state 2 moves to 3 and
 * fires a one-time action. A native-scheme start ends in state 5. Error, SSL, HTTP and auth events
 * are only wrapped and queued.
 */
package app.webview2;

import android.net.http.SslError;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;

import com.mivario.mobile.framework.experimental.ExperimentalFlags;

import app.core.ActionStore;
import app.core.ViewFactory;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;

import app.collections.LoggedInStateCheck;

public final class WebClientListener implements webstate.PageStateListener {
  public final WebSection host;

  public WebClientListener(WebSection host) {
    this.host = host;
  }

  /**
   * Progress actions use the web view's own current URL, not the url argument, and nothing happens
   * while that URL is null. With a threshold of 80, progress 85 hides the transition loader when
   * it is enabled. If the page is still in state 2, it also queues action 3 once and moves to
   * state 3. Later progress calls skip that step until the next start resets the state to 2.
   */
  @Override
  public final void onProgressChanged(int progress, String url) {
    com.google.gson.internal.bind.a_2.H(url, "url");
    WebSection section = this.host;
    String sourceUrl = section.webView.getUrl();
    if (sourceUrl != null) {
      WebViewController controller = section.controller;
      controller.getClass();
      ArrayList handlers = controller.urlHandlers;
      ActionLambda progressAction = new ActionLambda(sourceUrl, progress);
      LoggedInStateCheck.enqueue(handlers, progressAction);
      WebSection view = controller.view;
      view.getClass();
      WebViewController ctrl = view.controller;
      ctrl.getClass();
      int threshold = ctrl.config.maxPercentageTransitionLoaderShown;
      if (threshold <= progress) {
        if (controller.config.shouldShowTransitionLoader) {
          view.hideProgress();
        }
        if (controller.navigationState == 2) {
          UrlActionHandler handler = new UrlActionHandler(sourceUrl, 3);
          LoggedInStateCheck.enqueue(handlers, handler);
          controller.navigationState = 3;
        }
      }
    }
  }

  @Override
  public final void onError(app.errors.LoadError resource) {
    WebViewController controller = this.host.controller;
    controller.getClass();
    WebViewCallbackAction action = new WebViewCallbackAction(1, resource);
    LoggedInStateCheck.enqueue(controller.urlHandlers, action);
  }

  /**
   * The SslErrorHandler is passed on untouched inside the queued callback.
   */
  @Override
  public final void onSslError(SslError error, SslErrorHandler handler) {
    com.google.gson.internal.bind.a_2.H(error, "error");
    com.google.gson.internal.bind.a_2.H(handler, "handler");
    WebViewController controller = this.host.controller;
    controller.getClass();
    app.browser.TaggedCallback tagged = new app.browser.TaggedCallback(error, 1, handler);
    LoggedInStateCheck.enqueue(controller.urlHandlers, tagged);
  }

  @Override
  public final void onPageStarted(String url) {
    com.google.gson.internal.bind.a_2.H(url, "url");
    String log = "Starting url ".concat(url);
    Object[] localEntries = new Object[0];
    app.logs.LogHolder.INSTANCE.getClass();
    app.debug.DebugLog.log(localEntries);
    WebSection section = this.host;
    WebViewController controller = section.controller;
    controller.getClass();
    controller.showTransitionLoaderIfNeeded();
    URI parsed = LoggedInStateCheck.parseUri(url);
    String scheme = parsed != null ? parsed.getScheme() : null;
    boolean isNative = com.google.gson.internal.bind.a_2.t(scheme, "native");
    ArrayList handlers = controller.urlHandlers;
    WebSection view = controller.view;
    // For a native URL with native schema support on, the first ViewFactory in the ActionStore
    // that returns a view supplies the screen. If none returns a view, an
    // UnsupportedOperationException ends the page start.
    if (isNative) {
      controller.navigationState = 4;
      view.getClass();
      ExperimentalFlags flags = ExperimentalFlags.Companion.get();
      if (flags.getSupportNativeSchemaUrls()) {
        // A native screen brings its own controls: the bar's buttons act on the web page.
        view.host.hideButtons();
        ActionStore store = (ActionStore) com.google.gson.internal.bind.a_2.i0().registry.rootScope
            .get(null, app.runtime.Reflect.classOf(ActionStore.class));
        ArrayList actions = (ArrayList) store.actions;
        Iterable iterable = actions;
        Iterator iterator = iterable.iterator();
        View nativeView = null;
        while (true) {
          if (!iterator.hasNext()) break;
          Object element = iterator.next();
          ViewFactory factory = (ViewFactory) element;
          View created = factory.createView(url);
          if (created != null) {
            nativeView = created;
            break;
          }
        }
        if (nativeView == null) {
          String message = app.config.ConfigHelpers.concat3("Native URL ", url, " was not found");
          throw new UnsupportedOperationException(message);
        }
        WebPageBinder nav = view.navigation;
        nav.setContentView(nativeView);
        nav.section.nativeViewContainer.setVisibility(View.VISIBLE);
        view.hideProgress();
      }
      // Native starts queue action 5 ahead of the shared action 4 below. They also clear
      // isPageReady, so the next finish leaves history alone.
      UrlActionHandler handler = new UrlActionHandler(url, 5);
      LoggedInStateCheck.enqueue(handlers, handler);
      controller.navigationState = 5;
      controller.isPageReady = false;
    } else {
      // A web page start hides the native container and empties it, then restores the buttons,
      // when native schema support is on.
      controller.navigationState = 2;
      view.getClass();
      ExperimentalFlags flags = ExperimentalFlags.Companion.get();
      if (flags.getSupportNativeSchemaUrls()) {
        WebPageBinder nav = view.navigation;
        nav.section.nativeViewContainer.setVisibility(View.GONE);
        nav.setContentView(null);
        view.host.showButtons();
      }
    }
    // Every start, native or not, queues action 4.
    UrlActionHandler handler = new UrlActionHandler(url, 4);
    LoggedInStateCheck.enqueue(handlers, handler);
    section.refreshLayout.setRefreshing(false);
  }

  @Override
  public final void onHttpError(WebResourceResponse errorResponse) {
    com.google.gson.internal.bind.a_2.H(errorResponse, "errorResponse");
    WebViewController controller = this.host.controller;
    controller.getClass();
    WebViewCallbackAction action = new WebViewCallbackAction(0, errorResponse);
    LoggedInStateCheck.enqueue(controller.urlHandlers, action);
  }

  @Override
  public final void onHttpAuthRequest(HttpAuthHandler handler, String host, String realm) {
    com.google.gson.internal.bind.a_2.H(handler, "handler");
    WebViewController controller = this.host.controller;
    controller.getClass();
    app.browser.ConfigActionCallback config = new app.browser.ConfigActionCallback(handler, host, realm, 1);
    LoggedInStateCheck.enqueue(controller.urlHandlers, config);
  }

  /**
   * History is cleared only when isPageReady is set, which WebViewTask kind 0 does before loading
   * the starting URL. The flag is then reset, so only the first finish after that load clears
   * history. Action 2 is queued on every finish.
   */
  @Override
  public final void onPageFinished(String url) {
    com.google.gson.internal.bind.a_2.H(url, "url");
    String log = "Finishing url ".concat(url);
    Object[] localEntries = new Object[0];
    app.logs.LogHolder.INSTANCE.getClass();
    app.debug.DebugLog.log(localEntries);
    WebViewController controller = this.host.controller;
    controller.getClass();
    boolean isPageReady = controller.isPageReady;
    if (isPageReady) {
      controller.view.webView.clearHistory();
    }
    controller.isPageReady = false;
    UrlActionHandler handler = new UrlActionHandler(url, 2);
    LoggedInStateCheck.enqueue(controller.urlHandlers, handler);
  }
}
