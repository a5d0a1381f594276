// Stand-in for appcompat's CascadingMenuPopup under a relocated name.
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class NestedMenuPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<OpenMenuInfo> openMenus = new ArrayList<>();
}
