/*
 * Makes a View for a url; LoginListenerImpl returns null when it has no listeners.
 */
package app.core;

import android.view.View;

public interface ViewFactory {
    View createView(String str);
}
