/*
 * Invoking it runs one of four actions, chosen by the kind field, and each action casts the
 * argument and the stored payload to the types it needs. Kind 0 reports load progress to a page
 * listener. Kind 1 places a child in a layout scope, and kind 2 inserts a collection into a list.
 * Any other kind stops a trace.
 */
package app.webview2;

import com.google.firebase.perf.metrics.Trace;

import app.layout.PlacementScope;
import app.layout.Placeable;

import java.util.Collection;
import java.util.List;

public final class ActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final int kind;
  public final int arg;
  public final Object payload;

  public ActionLambda(int arg, int kind, Object payload) {
    super(1);
    this.kind = kind;
    this.arg = arg;
    this.payload = payload;
  }

  /**
   * Shorthand for kind 0, where the payload is the page URL and arg is the progress value.
   */
  public ActionLambda(String url, int arg) {
    super(1);
    this.kind = 0;
    this.payload = url;
    this.arg = arg;
  }

  @Override
  public final Object invoke(Object it) {
    kotlin.Unit result = kotlin.Unit.INSTANCE;
    int kind = this.kind;
    int arg = this.arg;
    Object payload = this.payload;
    switch (kind) {
      case 0: {
        listeners.WebPageListener receiver = (listeners.WebPageListener) it;
        com.google.gson.internal.bind.a_2.H(receiver, "it");
        receiver.onProgressChanged(arg, (String) payload);
        return result;
      }
      case 1: {
        PlacementScope receiver = (PlacementScope) it;
        com.google.gson.internal.bind.a_2.H(receiver, "$this$layout");
        Placeable p = (Placeable) payload;
        // The offset is half of arg minus the child's width. For example, arg 100 and width 60
        // give 20, and a child wider than arg gives a negative offset.
        PlacementScope.place(receiver, p, 0, (arg - p.width) / 2);
        return result;
      }
      case 2: {
        List receiver = (List) it;
        com.google.gson.internal.bind.a_2.H(receiver, "it");
        return receiver.addAll(arg, (Collection) payload);
      }
      default: {
        com.google.gson.internal.bind.a_2.H((String) it, "it");
        app.tracing.TraceHolder holder = (app.tracing.TraceHolder) payload;
        // The trace stops only while arg still matches the tracker's current value. The state's
        // trace is cleared even when it was already null.
        if (arg == holder.owner.session.tracker.current()) {
          app.tracing.TraceState state = holder.state;
          Trace trace = state.trace;
          if (trace != null) trace.stop();
          state.trace = null;
        }
        return result;
      }
    }
  }
}
