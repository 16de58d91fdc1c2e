package com.melrerel.internal.push.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.melrerel.internal.push.notification.audioPlayer.AudioPlayerListener;
import com.melrerel.internal.ui.TransparentActivity;
import com.melrerel.internal.util.Constants;
import com.melrerel.push.PushData;

/**
 * Notification of a music push: rewind, play or pause, forward and close buttons, each a broadcast
 * to AudioPlayerListener. It is posted under the fixed id 1100.
 */
public class MusicPlayerNotificationCreatorCompat extends BaseNotificationCreator {
    public static final int NOTIFICATION_ID = 1100;

    public MusicPlayerNotificationCreatorCompat(Context context) {
        super(context);
    }

    @Override
    public Notification createNotification(PushData pushData) {
        return build(pushData, false);
    }

    /** Redraws the notification for the player state the action leads to. */
    public void updateNotification(String action, PushData pushData, Context context) {
        if (AudioPlayerListener.DISMISS_NOTIFICATION.equals(action)) return;
        Notification notification = build(pushData, !AudioPlayerListener.PAUSE.equals(action));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
    }

    private Notification build(PushData pushData, boolean playing) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, Constants.getChennal(context, pushData.sound))
                .setContentTitle(helper.getTitle(pushData))
                .setContentText(pushData.alert)
                .setSmallIcon(helper.getNotificationIcon())
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(getOpenIntent(pushData))
                .addAction(android.R.drawable.ic_media_rew, "Rewind", getPlayerIntent(pushData, AudioPlayerListener.FAST_REWIND, 1))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        playing ? "Pause" : "Play",
                        getPlayerIntent(pushData, playing ? AudioPlayerListener.PAUSE : AudioPlayerListener.PLAY, 2))
                .addAction(android.R.drawable.ic_media_ff, "Forward", getPlayerIntent(pushData, AudioPlayerListener.FAST_FORWARD, 3))
                .addAction(com.melrerel.sdk.R.drawable.ic_close_white_24dp, "Close", getPlayerIntent(pushData, AudioPlayerListener.DISMISS_NOTIFICATION, 4));
        int color = helper.getMetaColor();
        if (color != 0) {
            builder.setColor(color);
        }
        return builder.build();
    }

    private PendingIntent getPlayerIntent(PushData pushData, String action, int requestCode) {
        Intent intent = new Intent(context, AudioPlayerListener.class);
        intent.setAction(action);
        intent.putExtra(AudioPlayerListener.PLAYER_ACTION, action);
        intent.putExtra(AudioPlayerListener.PUSH_DATA, pushData);
        if (!TextUtils.isEmpty(pushData.iosApxMedia)) {
            intent.setData(Uri.parse(pushData.iosApxMedia));
        }
        return PendingIntent.getBroadcast(context, NOTIFICATION_ID + requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent getOpenIntent(PushData pushData) {
        Intent intent = new Intent(context, TransparentActivity.class);
        intent.setPackage(context.getPackageName());
        intent.putExtra("push_message_data", pushData);
        return PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
