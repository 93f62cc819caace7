/*
 * Keeps the running application in a static field, registers an activity lifecycle tracker, and
 * then sets a ready flag.
 */
package com.draratro.magnifier.apps;

import android.app.Application;

import app.util.ActivityLifecycleTracker;

public class MyApplication extends Application {

    public static MyApplication instance;
    public static boolean isReady = false;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        isReady = true;
    }
}
