/*
 * Builds notifications for image, video and GIF pushes with NotificationCompat. createNotification
 * returns a plain big-text notification at once. createAssignNotification loads the push's media
 * URL as a bitmap with Glide and hands the callback a big-picture notification built from it, or
 * null if the load fails. For pushes that are not images, the rich notification also carries two
 * actions that open TransparentActivity, with a "button_click" extra of Play or Turn off. The
 * labels of those actions come from the stored button category when it holds at least two buttons.
 */
package com.melrerel.internal.push.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.push.NotificationCallback;
import com.melrerel.internal.push.RichType;
import com.melrerel.internal.push.buttons.category.Button;
import com.melrerel.internal.push.buttons.category.Category;
import com.melrerel.internal.push.notification.audioPlayer.AudioPlayerListener;
import com.melrerel.internal.ui.TransparentActivity;
import com.melrerel.internal.util.Constants;
import com.melrerel.internal.util.Util;
import com.melrerel.push.PushData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;
import java.util.Random;

/*
 * Notification creator for image, video and GIF pushes, built on NotificationCompat
 */
public class VideoNotificationCreatorCompat extends BaseNotificationCreator {
    Logger devLog = LoggerFactory.getDevLogger();

    private final String activationURL = "com.mapp.RICH_PUSH";
    /**
     * PLAY is the fallback label, the "button_click" extra for the play action, and the title
     * matched case-insensitively against the first stored button.
     */
    public static final String PLAY = "Play";
    public static final String TURN_OFF = "Turn off";

    public VideoNotificationCreatorCompat(Context context) {
        super(context);
    }

    @Override
    public Notification createNotification(PushData pushData) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, Constants.getChennal(context, pushData.sound));

        builder.setContentTitle(helper.getTitle(pushData))
                .setSmallIcon(helper.getAppIcon())
                .setContentText(pushData.alert);

        // The large icon is optional and is only set when the helper supplies one.
        Bitmap largeIcon = helper.getLargeIcon();
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }

        builder.setSound(helper.getSoundResourceUri(pushData.sound));
        builder.setDefaults(helper.getDefaults(pushData.sound));
        // PRIORITY_MAX affects devices older than Android 8, where channels do not set importance.
        builder.setPriority(Notification.PRIORITY_MAX);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(helper.getBigText(pushData));
        builder.setStyle(bigTextStyle);

        Notification notification = builder.build();
        // Set after build, so the icon field may differ from the small icon given to the builder.
        notification.icon = helper.getNotificationIcon();

        return notification;
    }

    @Override
    public void createAssignNotification(PushData pushData, NotificationCallback callback) {
        // The 0.1 size multiplier loads a low-resolution thumbnail next to the full image.
        // submit() needs no view, so the result reaches only the listener. Callers must accept a
        // null notification.
        Glide.with(context)
                .asBitmap()
                .thumbnail(Glide.with(context).asBitmap().load(pushData.iosApxMedia).sizeMultiplier(0.1f))
                .load(pushData.iosApxMedia)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Failure reports null to the callback. Returning false lets Glide go on
                        // with its own failure handling.
                        callback.onNotificationCreated(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // This listener sees only the full-size image, which builds the
                        // notification. Returning false leaves Glide's normal delivery to the
                        // target in place.
                        callback.onNotificationCreated(createRichNotification(pushData, resource));
                        return false;
                    }
                })
                .submit();
    }

    /**
     * Uses the same title, text, sound and priority as createNotification. The downloaded bitmap
     * serves as both the large icon and the big picture, and the notification cancels itself when
     * tapped.
     */
    private Notification createRichNotification(PushData pushData, Bitmap largeIcon) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, Constants.getChennal(context, pushData.sound));

        builder.setContentTitle(helper.getTitle(pushData))
                .setSmallIcon(helper.getAppIcon())
                .setContentText(pushData.alert);

        builder.setSound(helper.getSoundResourceUri(pushData.sound));
        builder.setDefaults(helper.getDefaults(pushData.sound));
        builder.setPriority(Notification.PRIORITY_MAX);

        builder.setLargeIcon(largeIcon);
        builder.setAutoCancel(true);

        String second;
        String third;

        // Label choice: the stored buttons ["Close","Play"] fail the PLAY match on "Close", so
        // they swap, giving second = localized "Play" and third = localized "Close". Buttons after
        // the first two are ignored. With no category, or fewer than two buttons, the labels are
        // "Play" and "Turn off".
        Category specificButton = Util.getSpecificButton(context);
        if (specificButton != null) {
            List<Button> buttons = specificButton.getButtons();
            if (buttons.size() >= 2) {
                Button buttonSecond = buttons.get(0);
                Button buttonThird = buttons.get(1);
                if (buttonSecond.getTitle().equalsIgnoreCase(PLAY)) {
                    second = buttonSecond.getTitle(pushData.language);
                    third = buttonThird.getTitle(pushData.language);
                } else {
                    second = buttonThird.getTitle(pushData.language);
                    third = buttonSecond.getTitle(pushData.language);
                }
            } else {
                second = PLAY;
                third = TURN_OFF;
            }
        } else {
            second = PLAY;
            third = TURN_OFF;
        }

        // Image pushes, and pushes with a null type, get no action buttons, only the big picture.
        if (pushData.type != null && !pushData.type.equalsIgnoreCase(RichType.IMAGE.getValue())) {
            builder.addAction(com.melrerel.sdk.R.drawable.ic_play_arrow_white_24dp, second, createPendingIntent(pushData, context))
                    .addAction(com.melrerel.sdk.R.drawable.ic_close_white_24dp, third, getPushDismissedIntent(pushData));
        }

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.bigPicture(largeIcon);
        builder.setStyle(bigPictureStyle);

        // A color of 0 is treated as unset, so the accent color is applied only when non-zero.
        int metaColor = helper.getMetaColor();
        if (metaColor != 0) {
            builder.setColor(metaColor);
        }

        return builder.build();
    }

    /**
     * The request code is the push id plus a random 1 to 9999, so with id 42 and serial 137 it is
     * 179. Different request codes keep FLAG_UPDATE_CURRENT from overwriting the extras of another
     * notification's PendingIntent.
     */
    private PendingIntent createPendingIntent(PushData pushData, Context context) {
        Intent notificationIntent = new Intent(context, TransparentActivity.class);
        notificationIntent.setPackage(context.getPackageName());
        notificationIntent.putExtra("push_message_data", pushData);
        notificationIntent.putExtra("push_open_rich_message", pushData.type);
        notificationIntent.putExtra("button_click", PLAY);

        // FLAG_IMMUTABLE is added above API 30 because Android 12 and later require a mutability
        // flag on every PendingIntent.
        return PendingIntent.getActivity(context, ((int)pushData.id ) + getSerial(), notificationIntent, (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent getPushDismissedIntent(PushData pushData) {
        Intent dismissIntent = new Intent(context, TransparentActivity.class);
        dismissIntent.setPackage(context.getPackageName());
        dismissIntent.putExtra("push_message_data", pushData);
        dismissIntent.putExtra("push_open_rich_message", pushData.type);
        dismissIntent.putExtra("button_click", TURN_OFF);

        // Draws a new serial and adds 1, so with id 42 and serial 500 the code is 543.
        int requestCode = (((int)pushData.id) + getSerial()) + 1;
        return PendingIntent.getActivity(context, requestCode, dismissIntent, (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * nextInt(9999) yields 0 to 9998, so the result ranges from 1 to 9999 inclusive.
     */
    private int getSerial() {
        return new Random().nextInt(9999) + 1;
    }

    private String getSender(PushData pushData) {
        if (RichType.IMAGE.getValue().equals(pushData.type)) {
            return "com.mapp.IMAGE";
        } else if (RichType.VIDEO.getValue().equals(pushData.type) || RichType.GIF.getValue().equals(pushData.type)) {
            return "com.mapp.RICH_PUSH";
        }
        return "";
    }

    private void releaseMediaPlayer() {
        Intent intent = new Intent(context, AudioPlayerListener.class);
        intent.setAction(AudioPlayerListener.DISMISS_NOTIFICATION);
        intent.putExtra(AudioPlayerListener.PLAYER_ACTION, AudioPlayerListener.DISMISS_NOTIFICATION);
    }
}
