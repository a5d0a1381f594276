// Stand-in for core's OnApplyWindowInsetsListener under a relocated name.
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets);
}
