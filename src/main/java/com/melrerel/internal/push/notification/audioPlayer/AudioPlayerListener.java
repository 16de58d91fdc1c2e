/*
 * Receives music-player control broadcasts from notification buttons. It reads the control from
 * the PLAYER_ACTION extra and the push from PUSH_DATA. On dismiss without the "com.mapp.RICH_PUSH"
 * extra, it has the audio service release the player and cancels notification 1100. With that
 * extra, it cancels the notification whose id is the push id. For any other control, it redraws
 * the music notification through MusicPlayerNotificationCreatorCompat and forwards the control and
 * data URI to AudioPlayerJobIntentService.
 */
package com.melrerel.internal.push.notification.audioPlayer;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.push.notification.MusicPlayerNotificationCreatorCompat;
import com.melrerel.internal.util.IntentUtils;
import com.melrerel.push.NotificationCreator;
import com.melrerel.push.PushData;

public class AudioPlayerListener extends BroadcastReceiver {
    private static final String TAG = "AudioPlayerListener";
    /**
     * The value under this extra is one of the action constants below, and the same string becomes
     * the service intent's action.
     */
    public static final String PLAYER_ACTION = "com.melrerel.internal.push.notification.AudioPlayer.PLAYER_ACTION";
    public static final String PAUSE = "com.melrerel.internal.push.notification.AudioPlayer.PAUSE";
    public static final String PLAY = "com.melrerel.internal.push.notification.AudioPlayer.PLAY";
    public static final String FAST_FORWARD = "com.melrerel.internal.push.notification.AudioPlayer.FAST_FORWARD";
    public static final String FAST_REWIND = "com.melrerel.internal.push.notification.AudioPlayer.FAST_REWIND";
    public static final String DISMISS_NOTIFICATION = "com.melrerel.internal.push.notification.AudioPlayer.DISMISS_NOTIFICATION";
    public static final String PUSH_DATA = "com.melrerel.internal.push.notification.AudioPlayer.PUSH_DATA";

    Logger devLog = LoggerFactory.getDevLogger();
    private Context context;
    private PushData pushData;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        // The control comes from an extra rather than intent.getAction(). The extra must be
        // present, since equals is called on it next.
        String action = intent.getStringExtra(PLAYER_ACTION);

        pushData = IntentUtils.getSerializable(intent, PUSH_DATA, PushData.class);
        if (action.equals(DISMISS_NOTIFICATION)) {
            if (!intent.hasExtra("com.mapp.RICH_PUSH")) {
                jobIntentService(context, action, null, pushData);
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1100);
            } else {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    // This branch reads pushData.id, so the PUSH_DATA extra must be present.
                    devLog.d("Dismissed notification: " + (int) pushData.id);
                    manager.cancel((int) pushData.id);
                }
            }
        } else {
            Uri uri = intent.getData();
            pushData = IntentUtils.getSerializable(intent, PUSH_DATA, PushData.class);
            if (pushData != null) {
                showUpdatedNotification(pushData, action);
            }
            // Both branches pass the URI through as is; a null URI gives the service no data, and
            // its play step then returns without playing.
            if (uri != null) {
                jobIntentService(context, action, uri, pushData);
            } else {
                jobIntentService(context, action, null, pushData);
            }
        }
    }

    /**
     * The push goes under "push_message_data", the key enqueueWork reads back into the service's
     * static push.
     */
    private void jobIntentService(Context ctx, String action, Uri uri, PushData pushData) {
        Intent service = new Intent(ctx, AudioPlayerJobIntentService.class);
        service.setAction(action);
        service.setData(uri);
        service.putExtra("push_message_data", pushData);
        AudioPlayerJobIntentService.enqueueWork(ctx, service);
    }

    private void showUpdatedNotification(PushData pushData, String action) {
        // Redraws only pushes that have a type. A new creator is built for each update.
        if (pushData.type != null) {
            NotificationCreator notificationCreator = new MusicPlayerNotificationCreatorCompat(context);
            ((MusicPlayerNotificationCreatorCompat) notificationCreator).updateNotification(action, pushData, context);
        }
    }
}
