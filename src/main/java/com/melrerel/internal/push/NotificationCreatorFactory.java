package com.melrerel.internal.push;

import com.melrerel.push.NotificationCreator;
import com.melrerel.push.PushData;

public interface NotificationCreatorFactory {

    NotificationCreator getDefaultNotificationCreator();

    NotificationCreator getRichNotificationCreator(PushData pushData);
}
