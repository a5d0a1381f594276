/*
 * Holds only the activity reference, and the handler reaches the activity through this field.
 */
package mainscreen;

import com.mivario.pcrichard.MainActivity;

/**
 * The main activity as the deep-link handler's navigation target.
 */
public final class NavigationCallback {
    public final MainActivity activity;

    public NavigationCallback(MainActivity activity) {
        this.activity = activity;
    }
}
