package com.melrerel.push;

import android.app.Notification;

import com.melrerel.internal.push.NotificationCallback;

/**
 * Builds the system notification for a push; rich creators deliver theirs through the callback.
 */
public interface NotificationCreator {

    /**
     * Returns the notification to post for this push.
     */
    Notification createNotification(PushData pushData);

    /**
     * Here the notification comes back through notificationCallback instead of a return value.
     */
    void createAssignNotification(PushData pushData, NotificationCallback notificationCallback);
}
