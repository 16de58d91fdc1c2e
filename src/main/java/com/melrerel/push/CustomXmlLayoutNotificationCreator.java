/*
 * Builds notifications whose content view is a developer-supplied layout. The title, alert text,
 * current short time and a large icon are written into views whose ids are set on the nested
 * Builder. The constructor copies the Builder's application context and five resource ids into
 * final fields and creates a NotificationCreatorHelper. createNotification sets the standard
 * title, text, icons, color, sound and defaults on a NotificationCompat builder and attaches the
 * RemoteViews from createView as content.
 */
package com.melrerel.push;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.core.app.NotificationCompat;

import com.melrerel.internal.push.NotificationCallback;
import com.melrerel.internal.push.notification.BaseNotificationCreator;
import com.melrerel.internal.util.Constants;

import java.text.DateFormat;
import java.util.Date;

/**
 * A notification creator that uses an XML layout resource supplied by the developer.
 */
public class CustomXmlLayoutNotificationCreator extends BaseNotificationCreator implements NotificationCreator {
    private final Context context;
    private NotificationCreatorHelper notificationCreatorHelper;

    /**
     * The layout inflated into each RemoteViews; the four id fields below must name views inside
     * it.
     */
    private final
    @LayoutRes
    int layoutRes;
    private final
    @IdRes
    int titleResId;
    private final
    @IdRes
    int textResId;
    private final
    @IdRes
    int timeResId;
    private final
    @IdRes
    int iconResId;

    @Override
    public void createAssignNotification(PushData pushData, NotificationCallback notificationCallback) {

    }

    /**
     * Any setter left uncalled keeps its id at 0, and that 0 is copied unchanged into the creator.
     */
    public static class Builder {

        private final Context context;
        private
        @LayoutRes
        int layoutRes;
        private
        @IdRes
        int titleResId;
        private
        @IdRes
        int textResId;
        private
        @IdRes
        int timeResId;
        private
        @IdRes
        int iconResId;

        public Builder(Context context) {
            // Only the application context is kept, so neither the builder nor the creator holds
            // the activity or service passed in.
            this.context = context.getApplicationContext();
        }

        public NotificationCreator build() {
            return new CustomXmlLayoutNotificationCreator(this);
        }

        public Builder setIconResourceId(@IdRes int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Builder setLayoutResource(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setTextResourceId(@IdRes int textResId) {
            this.textResId = textResId;
            return this;
        }

        public Builder setTimeResourceId(@IdRes int timeResId) {
            this.timeResId = timeResId;
            return this;
        }

        public Builder setTitleResourceId(@IdRes int titleResId) {
            this.titleResId = titleResId;
            return this;
        }
    }

    @SuppressWarnings("WeakerAccess")
    public CustomXmlLayoutNotificationCreator(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.layoutRes = builder.layoutRes;
        this.titleResId = builder.titleResId;
        this.textResId = builder.textResId;
        this.timeResId = builder.timeResId;
        this.iconResId = builder.iconResId;
        this.notificationCreatorHelper = new NotificationCreatorHelper(context);
    }

    @Override
    public Notification createNotification(PushData pushData) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, Constants.getChennal(context, pushData.sound));
        RemoteViews view = createView(pushData);

        builder.setContentTitle(helper.getTitle(pushData))
                .setSmallIcon(notificationCreatorHelper.getNotificationIcon())
                .setContentText(pushData.alert);

        Bitmap largeIcon = helper.getLargeIcon();
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }

        // A color of 0 is treated as no color, so setColor runs only for non-zero values.
        int color = helper.getMetaColor();

        builder.setContent(view);
        builder.setSound(helper.getSoundResourceUri(pushData.sound));
        builder.setDefaults(helper.getDefaults(pushData.sound));

        if (color != 0) {
            builder.setColor(color);
        }

        // On devices with notification channels, the channel's importance takes the place of this
        // priority.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        return builder.build();
    }

    /**
     * Each call makes a fresh RemoteViews with the title from notificationCreatorHelper, the
     * alert, the current time and the large-icon resource.
     */
    private RemoteViews createView(PushData pushData) {
        RemoteViews contentView = new RemoteViews(context.getPackageName(), layoutRes);
        String timeStr = getTimeString();

        contentView.setTextViewText(titleResId, notificationCreatorHelper.getTitle(pushData));
        contentView.setTextViewText(textResId, pushData.alert);
        contentView.setTextViewText(timeResId, timeStr);
        contentView.setImageViewResource(iconResId, notificationCreatorHelper.getLargeIconId());

        return contentView;
    }

    private String getTimeString() {
        // Uses the default locale's short time style for the moment of creation, such as 14:05 or
        // 2:05 PM.
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date());
    }
}
