/*
 * Keeps a process-wide list of live activities. It works only after an instance is registered with
 * Application.registerActivityLifecycleCallbacks and misses any activity created before that. Only
 * the create and destroy callbacks matter; the others are empty because the interface requires
 * them.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities of this process that are created and not yet destroyed, oldest first.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * The list is static and unsynchronised, so reads and writes belong on the main thread, where
     * the callbacks arrive; each entry is held until that activity is destroyed.
     */
    public static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
