/*
 * Reports how many activities are started and which activity is current.
 */
package com.melrerel.internal.lifecycle;

import android.app.Activity;

public interface ActivityStartStopTracker {
    int getStartedActivitiesCount();

    Activity getCurrentActivity();
}
