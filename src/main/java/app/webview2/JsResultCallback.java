/*
 * A JavaScript evaluation result string is passed, together with an owner object, to a
 * two-argument result handler. Kind 0 pairs a directly held handler with a WebSection. Kind 1
 * reads the handler from an Injection and pairs it with an InternalBrowser. Any other kind pairs a
 * held handler with a ChromeHost. target and owner must match the kind, or the casts fail.
 */
package app.webview2;

import android.webkit.ValueCallback;

import com.mivario.mobile.framework.ui.browsers.InternalBrowser;

public final class JsResultCallback implements ValueCallback {
  public final int kind;
  public final Object target;
  public final app.injection.InjectionHandler owner;

  public JsResultCallback(Object target, app.injection.InjectionHandler owner, int kind) {
    this.kind = kind;
    this.target = target;
    this.owner = owner;
  }

  @Override
  public final void onReceiveValue(Object value) {
    int kind = this.kind;
    app.injection.InjectionHandler owner = this.owner;
    Object target = this.target;
    switch (kind) {
      case 0: {
        kotlin.jvm.functions.Function2 handler = (kotlin.jvm.functions.Function2) target;
        WebSection section = (WebSection) owner;
        String raw = (String) value;
        com.google.gson.internal.bind.a_2.H(handler, "$resultHandler");
        com.google.gson.internal.bind.a_2.H(section, "this$0");
        com.google.gson.internal.bind.a_2.G(raw, "it");
        handler.invoke(raw, section);
        return;
      }
      case 1: {
        app.injection.Injection injection = (app.injection.Injection) target;
        InternalBrowser browser = (InternalBrowser) owner;
        String raw = (String) value;
        int initialState = InternalBrowser.INITIAL_STATE;
        com.google.gson.internal.bind.a_2.H(injection, "$injection");
        com.google.gson.internal.bind.a_2.H(browser, "this$0");
        // The handler is read from the injection when the result arrives, not when the callback is
        // built. It is cast to LambdaAction before it is invoked.
        kotlin.jvm.functions.Function2 handler = injection.getResultHandler();
        com.google.gson.internal.bind.a_2.G(raw, "it");
        ((app.features.LambdaAction) handler).invoke(raw, browser);
        return;
      }
      default: {
        kotlin.jvm.functions.Function2 handler = (kotlin.jvm.functions.Function2) target;
        app.webview3.ChromeHost host = (app.webview3.ChromeHost) owner;
        String raw = (String) value;
        com.google.gson.internal.bind.a_2.H(handler, "$resultHandler");
        com.google.gson.internal.bind.a_2.H(host, "this$0");
        com.google.gson.internal.bind.a_2.G(raw, "it");
        handler.invoke(raw, host);
      }
    }
  }
}
