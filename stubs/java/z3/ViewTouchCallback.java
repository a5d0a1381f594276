// Stand-in for an obfuscated library callback interface: told when a view is touched.
package z3;

import android.view.View;

public interface ViewTouchCallback {
    boolean onTouch(View view);
}
