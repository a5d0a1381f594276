/*
 * Invoked with a URL and the first web view. It stores that view as the section's current web view
 * and then asks the controller to open the URL, so the view is in place before loading begins. It
 * returns Unit.
 */
package app.webview2;

import com.mivario.mobile.framework.ui.webview.CustomizableWebView;

public final class InitialUrlHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public final WebSection host;
  public InitialUrlHandler(WebSection host) {
    super(2);
    this.host = host;
  }

  @Override
  public final Object invoke(Object urlParam, Object webViewParam) {
    String url = (String) urlParam;
    CustomizableWebView initialWebView = (CustomizableWebView) webViewParam;
    com.google.gson.internal.bind.a_2.H(url, "url");
    com.google.gson.internal.bind.a_2.H(initialWebView, "initialWebView");
    WebSection section = this.host;
    section.currentWebView = initialWebView;
    section.controller.openUrl(url);
    return kotlin.Unit.INSTANCE;
  }
}
