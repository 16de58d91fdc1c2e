package com.melrerel.internal.push.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.melrerel.internal.util.Constants;
import com.melrerel.push.PushData;

/**
 * The default notification: title, text and the text expanded, built on NotificationCompat.
 */
public class BigTextNotificationCreatorCompat extends BaseNotificationCreator {

    public BigTextNotificationCreatorCompat(Context context) {
        super(context);
    }

    @Override
    public Notification createNotification(PushData pushData) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, Constants.getChennal(context, pushData.sound))
                .setContentTitle(helper.getTitle(pushData))
                .setContentText(pushData.alert)
                .setSmallIcon(helper.getNotificationIcon())
                .setSound(helper.getSoundResourceUri(pushData.sound))
                .setDefaults(helper.getDefaults(pushData.sound))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(helper.getBigText(pushData)));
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
