/*
 * Holds the activity and the keyboard listener only through weak references, so keeping this
 * holder alive does not keep either of them from garbage collection. LayoutListenerCleaner reads
 * and clears both references.
 */
package app.ui.keyboard;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ListenerReferences {
    public final WeakReference activityRef;
    public final WeakReference listenerRef;

    public ListenerReferences(Activity activity, KeyboardVisibilityListener listener) {
        this.activityRef = new WeakReference(activity);
        this.listenerRef = new WeakReference(listener);
    }
}
