/*
 * Singleton flag supplier that reads a Long flag value and returns it narrowed to int, after
 * forcing the flag definitions to load.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.e7_2;

import java.util.List;

public final class IntLongFlag implements FlagSupplier {

  public static final IntLongFlag INSTANCE = new IntLongFlag();

  @Override
  public final Object get() {
    // Touches the flag definitions so they are initialized.
    List list = FlagDefinitions.definitions;
    ((e7_2) c7_2.v.c()).getClass();
    // The narrowing cast keeps only the low 32 bits, so 4294967297 becomes 1.
    return (int) ((Long) e7_2.E.b()).longValue();
  }
}
