/*
 * Singleton flag supplier that returns a Boolean flag value once the flag definitions are loaded;
 * every caller uses the shared INSTANCE.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.t6_2;
import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.v6_2;

import java.util.List;

public final class ServiceBooleanFlag implements FlagSupplier {

  public static final ServiceBooleanFlag INSTANCE = new ServiceBooleanFlag();

  @Override
  public final Object get() {
    // Touches the flag definitions so they are initialized.
    List list = FlagDefinitions.definitions;
    ((v6_2) (u6_2) t6_2.v.u.c()).getClass();
    // Unboxing throws on a null value; the boolean is boxed again to serve as the Object result.
    return ((Boolean) v6_2.b.b()).booleanValue();
  }
}
