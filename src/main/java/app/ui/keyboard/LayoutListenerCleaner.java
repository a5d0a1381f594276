/*
 * Lifecycle callback tied to one activity. When that activity is destroyed, it unregisters itself
 * from the application. If both weak references still resolve, it removes the keyboard layout
 * listener from the first child of the activity's content view. It then clears both references. It
 * ignores all other lifecycle events and all other activities.
 */
package app.ui.keyboard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.Reference;

/**
 * Will remove registered listeners on the activity after its been destroyed
 * to prevent memory leaks.
 */
public final class LayoutListenerCleaner implements Application.ActivityLifecycleCallbacks {
    public final ListenerReferences refs;
    public final Activity activity;

    public LayoutListenerCleaner(Activity activity, ListenerReferences refs) {
        this.refs = refs;
        this.activity = activity;
    }

    public void clearListeners(Activity activity) {
        // The application sends callbacks for every activity, so any activity other than the bound
        // one is ignored by identity.
        if (activity != this.activity) {
            return;
        }

        // Unregistering first means this cleaner runs at most once for its activity.
        this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        Reference activityRef = this.refs.activityRef;
        Activity safeActivity = (Activity) activityRef.get();
        Reference listenerRef = this.refs.listenerRef;
        ViewTreeObserver.OnGlobalLayoutListener listener = (ViewTreeObserver.OnGlobalLayoutListener) listenerRef.get();
        // Either weak reference may already be cleared. In that case removal is skipped, but the
        // references are still cleared below.
        if (safeActivity != null && listener != null) {
            ViewGroup targetView = (ViewGroup) safeActivity.findViewById(android.R.id.content);
            // This assumes the content view has a child, and that the listener was added to that
            // child's observer. Otherwise nothing matching is removed.
            ViewTreeObserver observer = targetView.getChildAt(0).getViewTreeObserver();
            observer.removeOnGlobalLayoutListener(listener);
        }
        activityRef.clear();
        listenerRef.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        clearListeners(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

}
