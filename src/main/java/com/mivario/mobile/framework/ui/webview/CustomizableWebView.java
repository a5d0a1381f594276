/*
 * A WebView subclass that applies fixed settings and installs its navigation, chrome and download
 * clients in both constructors. It keeps per-page hooks (page state listener, event tracker,
 * injection tome, interceptors, new-window and URL-override delegates) in one shared CustomHelper
 * built around this view. Downloads go to the presenter from the download service and then close
 * the page load in that helper. Touch-down and vertical over-scroll switch an enclosing
 * SwipeRefreshLayout off and back on.
 */
package com.mivario.mobile.framework.ui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browser.ItemSelectionHandler;
import app.browser.MultiCallbackHandler;
import app.core.ListenerPair;
import app.core.InterceptorGroup;
import app.core.InterceptorList;
import app.core.LoginListenerImpl;
import app.main.MainScreenPresenter;
import app.webview3.DownloadListenerAdapter;
import app.webview3.WebViewChromeClient;
import webclient.WebViewHolder;
import app.webview3.WebViewNavigationClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import com.mivario.mobile.framework.experimental.ExperimentalFlags;
import com.google.android.gms.internal.measurement.e3;

import di.koin.KoinAware;
import container.DependencyContainer;
import reflection.ClassReferences;

import webstate.CustomHelper;
import webstate.PageStateListener;

import webui.CustomViewDelegate;
import webui.JsDialogDelegate;

import injection.DefaultInjectionTome;
import injection.InjectionTome;

import jsbridge.JsInterface;

import java.util.ArrayList;
import java.util.List;

import app.browser.PresenterCallback;
import app.script.ScriptPhase;

import text.StringExtensions;

public final class CustomizableWebView extends WebView implements KoinAware {
   /**
    * Built around this view, so sendCurrentUrlEvent can read the current URL back through the
    * helper's webViewHolder.
    */
   public final CustomHelper customHelper = new CustomHelper(new WebViewHolder(this));
   public JsDialogDelegate jsDialogDelegate = new JsDialogDelegate();
   /**
    * Holds each interface passed to addJsInterface, in the order added; getJsInterfaces returns
    * this same list rather than a copy.
    */
   public final ArrayList jsInterfaces = new ArrayList<>();
   public PresenterCallback locationDelegate;
   /**
    * Resolved through getKoin while the field initializers run, before any constructor body, so
    * the dependency container must exist before the first view is created.
    */
   public final ListenerPair downloadService = (ListenerPair) this.getKoin().registry.rootScope.get(null, ClassReferences.of(ListenerPair.class));
   public Function0 customCloseWindowDelegate;
   /**
    * False by default, so onOverScrolled does not re-enable the refresh layout until a caller
    * turns this on.
    */
   public boolean allowPullToRefresh;
   public CustomizableWebView parentWebView;
   /** The window a page last opened, until the section's new-window listener takes it. */
   public CustomizableWebView popupWebView;

   public CustomizableWebView(Context context) {
      super(context);
      // Settings are applied first, then the clients, each given this view; the second constructor
      // repeats the same order.
      this.configureSettings();
      this.setWebViewClient(new WebViewNavigationClient(this));
      this.initWebChromeClient();
      this.initDownloadListener();
   }

   public CustomizableWebView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.configureSettings();
      this.setWebViewClient(new WebViewNavigationClient(this));
      this.initWebChromeClient();
      this.initDownloadListener();
   }

   public final void configureSettings() {
      // Multiple windows and script-opened windows are enabled below so pages can open popups.
      CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
      WebSettings settings = this.getSettings();
      settings.setSupportMultipleWindows(true);
      settings = this.getSettings();
      settings.setJavaScriptEnabled(true);
      settings = this.getSettings();
      settings.setDomStorageEnabled(true);
      settings = this.getSettings();
      settings.setJavaScriptCanOpenWindowsAutomatically(true);
      settings = this.getSettings();
      settings.setLoadWithOverviewMode(true);
      settings = this.getSettings();
      settings.setUseWideViewPort(true);
      settings = this.getSettings();
      settings.setGeolocationEnabled(true);
      settings = this.getSettings();
      WebSettings currentSettings = this.getSettings();
      // The user agent is read from the engine's current value and written back through the
      // settings object fetched just above.
      String userAgent = currentSettings.getUserAgentString();
      // Drop the "; wv" WebView marker from the user agent
      String trimmedUserAgent = StringExtensions.replace(userAgent, "; wv", "");
      settings.setUserAgentString(trimmedUserAgent);
      settings = this.getSettings();
      // The flag is read once, when the view is built, so a later flag change does not reach
      // existing views.
      settings.setMediaPlaybackRequiresUserGesture(ExperimentalFlags.Companion.get().getMediaPlaybackRequiresUserGesture());
   }

   public final boolean getAllowPullToRefresh() {
      return this.allowPullToRefresh;
   }

   public final void setAllowPullToRefresh(boolean value) {
      this.allowPullToRefresh = value;
   }

   public final void initWebChromeClient() {
      this.setWebChromeClient(new WebViewChromeClient(this));
   }

   public final void initDownloadListener() {
      this.setDownloadListener(new DownloadListenerAdapter(this, 0));
   }

   /**
    * If the service has no handler, the download is not passed on, but the page load is still
    * closed out below. The user-defined delegate returns whether it took the download; on false,
    * both the page controller and the default delegate get it.
    */
   public final void handleDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
      ListenerPair service = this.downloadService;
      ItemSelectionHandler handler = service.first;
      if (handler != null) {
         MainScreenPresenter presenter = handler.adapter;
         // The user-defined delegate gets the first chance to handle the download
         if (!presenter.view.getUserDefinedFileDownloadDelegate().onDownloadStart(url, userAgent, contentDisposition, mimetype)) {
            ((LoginListenerImpl) presenter.pageController).onDownloadStart(url, userAgent, contentDisposition, mimetype);
            presenter.view.getDefaultFileDownloadDelegate().onDownloadStart(url, userAgent, contentDisposition, mimetype);
         }
      }

      CustomHelper helper = this.customHelper;
      helper.getClass();
      // A download ends the navigation without a finished page, so the listener gets progress 100,
      // the tracker gets the End phase and the listener gets onPageFinished, in that order.
      PageStateListener pageStateListener = (PageStateListener) helper.pageStateListener;
      if (pageStateListener != null) {
         pageStateListener.onProgressChanged(100, url);
      }

      // The tracker is null until setInjectionTome runs, so no script phase is reported before
      // then.
      e3 eventTracker = (e3) helper.eventTracker;
      if (eventTracker != null) {
         eventTracker.c(url, ScriptPhase.End);
      }

      PageStateListener finishedListener = (PageStateListener) helper.pageStateListener;
      if (finishedListener != null) {
         finishedListener.onPageFinished(url);
      }
   }

   public final void setCustomCloseWindowDelegate(Function0 createDefaultCloseWindowDelegate) {
      this.customCloseWindowDelegate = createDefaultCloseWindowDelegate;
   }

   /**
    * Does nothing when no URL is loaded or no tracker is set; it reports the Continuous phase,
    * whereas handleDownload reports End.
    */
   public final void sendCurrentUrlEvent() {
      CustomHelper helper = this.customHelper;
      String url = ((WebViewHolder) helper.webViewHolder).webView.getUrl();
      if (url != null) {
         e3 eventTracker = (e3) helper.eventTracker;
         if (eventTracker != null) {
            eventTracker.c(url, ScriptPhase.Continuous);
         }
      }
   }

   /**
    * With no tome set, each call returns a new DefaultInjectionTome that is not stored, so changes
    * made to it are lost and no event tracker is created.
    */
   public final InjectionTome getInjectionTome() {
      InjectionTome tome = (InjectionTome) this.customHelper.injectionTome;
      InjectionTome result;
      if (tome == null) {
         tome = new DefaultInjectionTome();
         result = tome;
      } else {
         result = tome;
      }

      return result;
   }

   /**
    * Each call replaces the earlier tracker with a new one built on this tome and wired back to
    * the helper, which turns on the phase events in handleDownload and sendCurrentUrlEvent.
    */
   public final void setInjectionTome(InjectionTome tome) {
      CustomHelper helper = this.customHelper;
      helper.getClass();
      helper.injectionTome = tome;
      e3 eventTracker = new e3(tome);
      eventTracker.w = new MultiCallbackHandler(6, helper);
      helper.eventTracker = eventTracker;
   }

   /**
    * Like getInjectionTome, an unset value yields a fresh InterceptorList on each call that is
    * never stored in the helper.
    */
   public final InterceptorGroup getInterceptors() {
      InterceptorGroup interceptors = (InterceptorGroup) this.customHelper.interceptors;
      InterceptorGroup result;
      if (interceptors == null) {
         interceptors = new InterceptorList();
         result = interceptors;
      } else {
         result = interceptors;
      }

      return result;
   }

   public final void setInterceptors(InterceptorGroup interceptorTome) {
      this.customHelper.interceptors = interceptorTome;
   }

   public final void setCustomViewDelegate(CustomViewDelegate custoimViewDelegate) {
   }

   public final void setJsDialogDelegate(JsDialogDelegate delegate) {
      this.jsDialogDelegate = delegate;
   }

   /**
    * Kept in jsInterfaces as well, so the added names can be listed later.
    */
   public final void addJsInterface(JsInterface jsInterface) {
      this.jsInterfaces.add(jsInterface);
      // Page scripts see the object under its getName() value once the next page loads.
      this.addJavascriptInterface(jsInterface, jsInterface.getName());
   }

   public final List<JsInterface> getJsInterfaces() {
      return this.jsInterfaces;
   }

   public final void setLocationDelegate(PresenterCallback delegate) {
      this.locationDelegate = delegate;
   }

   /**
    * Reads the same setting configureSettings turns on.
    */
   public final boolean getSupportsOpeningNewWindows() {
      WebSettings settings = this.getSettings();
      return settings.supportMultipleWindows();
   }

   public final void setSupportsOpeningNewWindows(boolean value) {
      WebSettings settings = this.getSettings();
      settings.setSupportMultipleWindows(value);
   }

   public final void setCustomNewWindowListener(Function2 delegate) {
      this.customHelper.newWindowListener = delegate;
   }

   public final void setCustomShouldOverrideUrl(Function1 delegate) {
      this.customHelper.shouldOverrideUrl = delegate;
   }

   public final void setCustomPageStateListener(PageStateListener pageStatleListner) {
      this.customHelper.pageStateListener = pageStatleListner;
   }

   /**
    * Appends a space and the suffix to the current agent, so "UA" with suffix "X" becomes "UA X";
    * each call appends again.
    */
   public final void setUserAgentSuffix(String suffix) {
      WebSettings settings = this.getSettings();
      StringBuilder userAgent = new StringBuilder();
      WebSettings currentSettings = this.getSettings();
      userAgent.append(currentSettings.getUserAgentString()).append(" ").append(suffix);
      settings.setUserAgentString(userAgent.toString());
   }

   /**
    * Puts the prefix and a space before the current agent, so "UA" with prefix "P" becomes "P UA";
    * repeated calls stack prefixes.
    */
   public final void setUserAgentPrefix(String prefix) {
      WebSettings settings = this.getSettings();
      StringBuilder userAgent = new StringBuilder();
      userAgent.append(prefix).append(" ");
      WebSettings currentSettings = this.getSettings();
      userAgent.append(currentSettings.getUserAgentString());
      settings.setUserAgentString(userAgent.toString());
   }

   @Override
   public DependencyContainer getKoin() {
      return com.google.gson.internal.bind.a_2.i0();
   }

   @Override
   public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
      super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
      // Re-enable pull-to-refresh once vertical scrolling hits its limit
      if (clampedY && this.getAllowPullToRefresh()) {
         ViewParent viewParent = this.getParent();
         ViewParent parent = viewParent;
         if (parent instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) parent).setEnabled(true);
         }
      }

   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      boolean actionMasked = true;
      super.onTouchEvent(event);
      // 0 is MotionEvent.ACTION_DOWN; a null event or any other action leaves the parent's state
      // unchanged.
      if (event == null || event.getActionMasked() != 0) {
         actionMasked = false;
      }

      // Disable pull-to-refresh when a touch starts so the page can scroll
      if (actionMasked) {
         ViewParent parent = this.getParent();
         if (parent instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) parent).setEnabled(false);
         }
      }

      // Returns true whatever super returned, so this view keeps receiving every event of each
      // gesture.
      return true;
   }
}
