package app.util.errors;

import suppression.SuppressionAdder;

/**
 * Adds the suppressed throwable directly when the API level allows it,
 * otherwise falls back to the superclass.
 */
public class SuppressedThrowableReporter extends SuppressionAdder {

  @Override
  public final void addSuppressed(Throwable cause, Throwable exception) {
    com.google.gson.internal.bind.a_2.H(cause, "cause");
    com.google.gson.internal.bind.a_2.H(exception, "exception");
    // A null API level counts as supported; only a known level below 19 uses the superclass
    // fallback.
    Integer apiLevel = PlatformVersion.apiLevel;
    boolean supported;
    if (apiLevel != null && apiLevel < 19)
      supported = false;
    else
      supported = true;

    if (supported) {
      cause.addSuppressed(exception);
    } else {
      super.addSuppressed(cause, exception);
    }
  }

}
