/*
 * Receives Firebase Cloud Messaging callbacks and passes each incoming message to one of two
 * handlers. On creation it rebuilds a Configuration from options saved by an earlier registration.
 * If such options exist, it builds a Dagger component that injects fcmRender. When none exist,
 * injection is skipped and fcmRender stays null. onMessageReceived then hands the message to
 * MelrerelServiceAdapter instead.
 */
package com.melrerel.push.fcm;

import android.util.Log;

import com.melrerel.MelrerelOptions;
import com.melrerel.internal.Configuration;
import com.melrerel.internal.di.ConfigurationModule;
import com.melrerel.internal.di.ContextModule;
import com.melrerel.internal.di.DaggerFirebaseComponent;
import com.melrerel.internal.push.FcmRender;
import com.melrerel.internal.service.MelrerelServiceAdapter;
import com.melrerel.internal.util.SharedPreferenceUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

public class MappMessagingService extends FirebaseMessagingService {

    private static final String TAG = MappMessagingService.class.getSimpleName();

    @Inject
    FcmRender fcmRender;

    @Override
    public void onCreate() {
        super.onCreate();
        Configuration configuration = getConfiguration();
        // Without a previous registration there is nothing to inject
        if(configuration == null){
            return;
        }

        DaggerFirebaseComponent.builder().contextModule(new ContextModule(getApplicationContext()))
                .configurationModule(new ConfigurationModule(configuration)).build().inject(this);
    }

    @Override
    public void onNewToken(final String token) {
        // Only delegates to the superclass; the new token is not stored or forwarded here.
        super.onNewToken(token);
    }

    @Override
    public void onMessageReceived(final RemoteMessage message) {
        super.onMessageReceived(message);
        Log.d(MappMessagingService.class.getName(), "onMessageReceived: " + message);
        // fcmRender stays null when onCreate found no earlier registration: the SDK that the app
        // engaged then takes the message, and holds it until the device is registered.
        if (fcmRender != null) {
            fcmRender.onMessageReceived(message);
        } else {
            MelrerelServiceAdapter.getInstance(getApplication(), null).setRemoteMessage(message);
        }
    }

    private Configuration getConfiguration(){
        SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil.getInstance();
        MelrerelOptions options = null;

        if(sharedPreferenceUtil != null){
            options = sharedPreferenceUtil.resolveOptionsFromPreviousRegistration();
        }

        // Returns null when the preferences instance is unavailable or no options were stored;
        // onCreate treats that null as the signal to skip injection.
        return options == null ? null : new Configuration(options);
    }
}
