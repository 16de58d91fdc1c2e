package com.melrerel.internal.push.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

import com.melrerel.internal.util.Constants;
import com.melrerel.push.PushData;

/**
 * The default notification built on the platform's Notification.Builder, used when
 * NotificationCompat is absent.
 */
public class BigTextNotificationCreator extends BaseNotificationCreator {

    public BigTextNotificationCreator(Context context) {
        super(context);
    }

    @Override
    public Notification createNotification(PushData pushData) {
        Notification.Builder builder = new Notification.Builder(context, Constants.getChennal(context, pushData.sound))
                .setContentTitle(helper.getTitle(pushData))
                .setContentText(pushData.alert)
                .setSmallIcon(helper.getNotificationIcon())
                .setStyle(new Notification.BigTextStyle().bigText(helper.getBigText(pushData)));
        Bitmap largeIcon = helper.getLargeIcon();
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        int color = helper.getMetaColor();
        if (color != 0) {
            builder.setColor(color);
        }
        return builder.build();
    }
}
