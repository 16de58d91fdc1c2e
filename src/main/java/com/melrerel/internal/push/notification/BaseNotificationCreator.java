package com.melrerel.internal.push.notification;

import android.content.Context;

import com.melrerel.internal.push.NotificationCallback;
import com.melrerel.push.NotificationCreator;
import com.melrerel.push.NotificationCreatorHelper;
import com.melrerel.push.PushData;

/**
 * Base of the SDK's notification creators; by default a callback gets the plain notification.
 */
public abstract class BaseNotificationCreator implements NotificationCreator {
    protected final Context context;
    protected final NotificationCreatorHelper helper;

    public BaseNotificationCreator(Context context) {
        this.context = context;
        this.helper = new NotificationCreatorHelper(context);
    }

    @Override
    public void createAssignNotification(PushData pushData, NotificationCallback notificationCallback) {
        notificationCallback.onNotificationCreated(createNotification(pushData));
    }
}
