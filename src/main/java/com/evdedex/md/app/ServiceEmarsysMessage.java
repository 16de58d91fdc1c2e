/*
 * Turns incoming Firebase Cloud Messaging deliveries into local notifications that show the
 * message's title and body. They are posted on the channel that MdApplication creates, and only if
 * notification permission is granted. New tokens are only logged before being handed to the base
 * class.
 */
package com.evdedex.md.app;

import android.Manifest;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evdedex.md.R;
import com.evdedex.md.utility.Engine;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class ServiceEmarsysMessage extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String token) {
        Log.d("APX", "new Token " + token);
        super.onNewToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Data-only messages carry no notification to show
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Log.d("APX", "onMessageReceived Push received: " + remoteMessage.getNotification().getTitle());
        Log.d("APX", "onMessageReceived Push received: " + remoteMessage.getNotification().getBody());

        // With a fixed id, each new message replaces the previous notification still in the tray
        // instead of adding another.
        int notificationId = 1;

        // Creazione notifica
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, Engine.getContext().getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                .setContentTitle(remoteMessage.getNotification().getTitle())
                .setContentText(remoteMessage.getNotification().getBody())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // Mostra notifica
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // POST_NOTIFICATIONS is a runtime permission. Without the grant, the message is dropped
        // and nothing is posted or logged.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            notificationManager.notify(notificationId, builder.build());
        }

    }

}
