/*
 * Picks the NotificationCreator that builds each push notification. The constructor fixes the
 * default creator once: the configuration's custom creator when one is set, otherwise a big-text
 * creator whose variant depends on whether NotificationCompat can be loaded at runtime.
 * getRichNotificationCreator makes a new media creator on each call from the push type. Image,
 * video and GIF pushes get VideoNotificationCreatorCompat, music pushes get
 * MusicPlayerNotificationCreatorCompat, and any other type gets the default creator.
 */
package com.melrerel.internal.push.notification;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.push.NotificationCreatorFactory;
import com.melrerel.internal.push.RichType;
import com.melrerel.push.NotificationCreator;
import com.melrerel.push.PushData;

/**
 * The default {@link NotificationCreatorFactory} implementation.
 */
public class DefaultNotificationCreatorFactory implements NotificationCreatorFactory {
    private static Logger devLog = LoggerFactory.getDevLogger();

    private final NotificationCreator notificationCreator;
    private final Context context;

    public DefaultNotificationCreatorFactory(Context context, Configuration configuration) {
        // Context must be assigned before the else branch, because
        // createDefaultNotificationCreator passes it to the creator it builds.
        this.context = context;
        if (configuration.customNotificationCreator != null) {
            notificationCreator = configuration.customNotificationCreator;
        } else {
            notificationCreator = createDefaultNotificationCreator();
        }
    }

    @Override
    public NotificationCreator getRichNotificationCreator(PushData pushData) {
        // Calls equals on pushData.type, so the type must be non-null here.
        if (pushData.type.equals(RichType.IMAGE.getValue())) return new VideoNotificationCreatorCompat(context);
        if (pushData.type.equals(RichType.VIDEO.getValue())) return new VideoNotificationCreatorCompat(context);
        if (pushData.type.equals(RichType.GIF.getValue())) return new VideoNotificationCreatorCompat(context);
        if (pushData.type.equals(RichType.MUSIC.getValue())) return new MusicPlayerNotificationCreatorCompat(context);

        return getDefaultNotificationCreator();
    }

    private NotificationCreator createDefaultNotificationCreator() {
        if (notificationCompatExists()) {
            return new BigTextNotificationCreatorCompat(context);
        } else {
            return new BigTextNotificationCreator(context);
        }
    }

    /**
     * Returns true only when the class loads. NoClassDefFoundError is caught along with
     * ClassNotFoundException because the NotificationCompat.class reference itself can fail when
     * the library is absent. Protected, so a subclass can override the check.
     */
    protected boolean notificationCompatExists() {

        try {
            Class.forName(NotificationCompat.class.getName());
        } catch (NoClassDefFoundError | ClassNotFoundException e) {

            devLog.e("NotificationCompat not found", e.getMessage());
            return false;
        }
        devLog.d("NotificationCompat found");

        return true;
    }

    @Override
    public NotificationCreator getDefaultNotificationCreator() {
        return notificationCreator;
    }
}
