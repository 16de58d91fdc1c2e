/*
 * Tracks activities by registering itself with the Application when it is constructed. started
 * goes up on each start and down on each stop, and it never drops below zero. current weakly holds
 * the last resumed activity and is cleared when that activity is destroyed. The two getters only
 * read this state.
 */
package com.melrerel.internal.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Counts the app's started activities and remembers the last resumed one.
 */
public class ActivityLifecycleCallbacksTracker implements ActivityStartStopTracker, Application.ActivityLifecycleCallbacks {
    private int started;
    /**
     * The weak reference keeps a finished activity from being retained by this tracker. It starts
     * empty, so getCurrentActivity returns null until the first resume.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    public ActivityLifecycleCallbacksTracker(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Unregisters the tracker passed in, which need not be this instance.
     */
    public void unregisterCallBackListener(Application application, ActivityLifecycleCallbacksTracker tracker) {
        application.unregisterActivityLifecycleCallbacks(tracker);
    }

    @Override
    public int getStartedActivitiesCount() {
        return started;
    }

    @Override
    public Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The floor matters when the tracker is registered after an activity has already started.
        // That activity's stop then arrives with started at 0, and the count stays at 0 instead of
        // becoming -1.
        started = Math.max(0, started - 1);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The check compares by identity. Destroying an activity that is no longer the remembered
        // one leaves current as it is.
        if (current.get() == activity) current = new WeakReference<>(null);
    }
}
