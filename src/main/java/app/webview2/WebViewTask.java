/*
 * Kind 0 marks the controller's page as ready, shows the transition loader if needed and loads the
 * section's starting URL. Any other kind reloads the section's web view. Setting isPageReady
 * before the load lets the next onPageFinished clear history.
 */
package app.webview2;

public final class WebViewTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final int kind;
  public final Object source;

  public WebViewTask(int kind, Object source) {
    super(0);
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    kotlin.Unit result = kotlin.Unit.INSTANCE;
    int kind = this.kind;
    Object source = this.source;
    switch (kind) {
      case 0: {
        WebPageBinder self = (WebPageBinder) source;
        WebViewController controller = self.section.controller;
        controller.isPageReady = true;
        controller.showTransitionLoaderIfNeeded();
        WebSection webSection = controller.view;
        webSection.loadUrl(webSection.startingUrl);
        return result;
      }
      default: {
        WebSection self = (WebSection) source;
        self.webView.reload();
        return result;
      }
    }
  }
}
