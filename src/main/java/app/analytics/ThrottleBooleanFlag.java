/*
 * Singleton flag supplier returning a Boolean flag value, loading the flag definitions first;
 * callers share INSTANCE.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.u7_2;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.internal.measurement.w7_2;

import java.util.List;

public final class ThrottleBooleanFlag implements FlagSupplier {

  public static final ThrottleBooleanFlag INSTANCE = new ThrottleBooleanFlag();

  @Override
  public final Object get() {
    // Touches the flag definitions so they are initialized.
    List list = FlagDefinitions.definitions;
    ((w7_2) (v7_2) u7_2.v.u.c()).getClass();
    // A null or non-Boolean value makes the cast or unboxing throw; the result is boxed again as
    // the Object return.
    return ((Boolean) w7_2.c.b()).booleanValue();
  }
}
