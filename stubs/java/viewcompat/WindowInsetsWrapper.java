// Stand-in for core's WindowInsetsCompat under a relocated name; hands on to it.
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsWrapper {
    public final Impl impl;

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        this.impl = new Impl(insets);
    }

    public int getTopInset() {
        return impl.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsetsWrapper && impl.insets.equals(((WindowInsetsWrapper) other).impl.insets);
    }

    @Override
    public int hashCode() {
        return impl.insets.hashCode();
    }

    public static final class Impl {
        public final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        public boolean isConsumed() {
            return insets.isConsumed();
        }
    }
}
