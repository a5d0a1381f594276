/*
 * Singleton flag supplier that returns a long flag value once the flag definitions are loaded.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.e7_2;

import java.util.List;

public final class TimeoutLongFlag implements FlagSupplier {

  public static final TimeoutLongFlag INSTANCE = new TimeoutLongFlag();

  @Override
  public final Object get() {
    // Touches the flag definitions so they are initialized.
    List list = FlagDefinitions.definitions;
    ((e7_2) c7_2.v.c()).getClass();
    // Unboxing throws on a null value; the primitive is boxed again as a Long.
    return ((Long) e7_2.q.b()).longValue();
  }
}
