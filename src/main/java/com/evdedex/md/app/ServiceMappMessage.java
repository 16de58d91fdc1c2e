/*
 * Extends the SDK's messaging service and logs each data message and new token before they are
 * handled. Whether a message reaches the SDK is decided by a key check in onMessageReceived.
 */
package com.evdedex.md.app;

import android.util.Log;

import com.melrerel.push.fcm.MappMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class ServiceMappMessage extends MappMessagingService {
    private static final String TAG = "APX";
    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (message != null && message.getData() != null) {
            Log.d(TAG, "MyMessageService Push received: " + message.getData().toString());

            // Mapp pushes carry the "p" key and are passed on to the SDK; other pushes are only logged
            if (message.getData().containsKey("p")) {
                Log.d(TAG, "Mapp push detected \u2192 super");
                super.onMessageReceived(message);
            } else {
                Log.d(TAG, "Custom push \u2192 handle manually");
            }
        } else {
            // A null message or a missing data map only produces this warning and never reaches
            // the superclass.
            Log.w(TAG, "RemoteMessage null or with no data.");
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d("APX", "Nuovo token Firebase ricevuto: " + token);
        // The token is logged, then handed to the superclass unchanged.
        super.onNewToken(token);
    }
}
