// Stand-in for core's WindowInsetsCompat builder implementation (Api30) under a relocated name; hands on to it.
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

public class InsetsBuilderApi30 {
    public final WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder();
}
