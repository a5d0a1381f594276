package ai.meldavex.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities: the one on top, and whether the app is in the foreground (at
 * least one activity started).
 */
public final class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    public interface ActivityListener {
        void onActivityCreated(Activity activity, Bundle savedInstanceState);
    }

    public interface ForegroundListener {
        void onForegroundStateChanged(boolean foreground);
    }

    private final Application application;
    private final List<ActivityListener> activityListeners = new ArrayList<>();
    private final List<ForegroundListener> foregroundListeners = new ArrayList<>();
    private Activity currentActivity;
    private int startedActivities;

    public ActivityLifecycleMonitor(Context context) {
        Context applicationContext = context.getApplicationContext();
        application = applicationContext instanceof Application ? (Application) applicationContext : null;
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void addActivityListener(ActivityListener listener) {
        activityListeners.add(listener);
    }

    public void addForegroundListener(ForegroundListener listener) {
        foregroundListeners.add(listener);
    }

    public void shutdown() {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        activityListeners.clear();
        foregroundListeners.clear();
        currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
        for (ActivityListener listener : new ArrayList<>(activityListeners)) {
            listener.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // Only the first started activity brings the app to the foreground.
        if (startedActivities++ == 0) {
            notifyForeground(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            notifyForeground(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    private void notifyForeground(boolean foreground) {
        for (ForegroundListener listener : new ArrayList<>(foregroundListeners)) {
            listener.onForegroundStateChanged(foreground);
        }
    }
}
