package com.melrerel.internal.lifecycle;

import android.app.Activity;

/**
 * The app is in the foreground while at least one of its activities is started.
 */
public class ApplicationLifecycleTrackerImpl implements ApplicationLifecycleTracker {
    private final ActivityStartStopTracker startStopTracker;

    public ApplicationLifecycleTrackerImpl(ActivityStartStopTracker startStopTracker) {
        this.startStopTracker = startStopTracker;
    }

    @Override
    public boolean isForeground() {
        // When one activity opens another, the new one starts before the old one stops, so the
        // count stays above 0 during the switch.
        return startStopTracker.getStartedActivitiesCount() > 0;
    }

    public Activity getCurrentActivity() {
        // This may be null. See ActivityStartStopTracker.
        return startStopTracker.getCurrentActivity();
    }
}
