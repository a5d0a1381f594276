// Stand-in for core's WindowInsetsCompat builder implementation (Base) under a relocated name; hands on to it.
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

public class InsetsBuilderBase {
    public final WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder();
}
