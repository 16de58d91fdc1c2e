/*
 * Sets up the app's push, messaging and analytics libraries once per process, in onCreate, before
 * any activity runs. OneSignal and Emarsys come first, then Engine.StartApplication, then the
 * Facebook and Firebase Analytics loggers are stored in Costanti.staticBeans for other code to
 * read. Tapping a OneSignal notification reopens Splash_Activity with the raw payload in the
 * "push" extra. Last, Melrerel is configured from string resources and bound to
 * MyPushBroadcastReceiver, while the class itself acts as the Emarsys event handler.
 */
package com.evdedex.md.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Splash.Splash_Activity;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.melrerel.Melrerel;
import com.melrerel.MelrerelOptions;
import com.melrerel.push.NotificationMode;
import com.emarsys.Emarsys;
import com.emarsys.config.EmarsysConfig;
import com.emarsys.mobileengage.api.event.EventHandler;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class MdApplication extends Application implements EventHandler {
    private MelrerelOptions opt;
    public static Melrerel melrerel;
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID);
        // Emarsys
        EmarsysConfig emConfig = new EmarsysConfig.Builder()
                .application(this)
                .applicationCode("YOUR_EMARSYS_APPLICATION_CODE")
                .merchantId("YOUR_EMARSYS_MERCHANT_ID")
                .build();
        Emarsys.setup(emConfig);
        // The application instance receives both Emarsys push and in-app events, which arrive in
        // handleEvent below.
        Emarsys.getPush().setNotificationEventHandler(this);
        Emarsys.getInApp().setEventHandler(this);
        // Runs before createNotificationChannel and the Melrerel options, which both read
        // resources through Engine.getContext().
        Engine.StartApplication(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        Costanti.staticBeans.loggerFacebook = AppEventsLogger.newLogger(this);
        Costanti.staticBeans.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        createNotificationChannel();
        // The listener starts an activity from the application context, which Android only allows
        // with FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP removes any activities above an existing
        // Splash_Activity in that task. Any exception is only logged, so a malformed notification
        // cannot crash the app.
        OneSignal.getNotifications().addClickListener(event -> {
            try {
                String payload = event.getNotification().getRawPayload();
                Intent i = new Intent(getApplicationContext(), Splash_Activity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("push", payload);

                getApplicationContext().startActivity(i);
            } catch (Exception e) {
                Log.e("OneSignal-openPush-error",
                        "Errore gestione click notifica: " + e.getMessage());
            }
        });
        opt = new MelrerelOptions();
        opt.sdkKey = Engine.getContext().getResources().getString(R.string.SDK_KEY);
        opt.appID = Engine.getContext().getResources().getString(R.string.APP_ID);
        opt.tenantID = "YOUR_MAPP_TENANT_ID";
        opt.notificationMode = NotificationMode.BACKGROUND_AND_FOREGROUND;
        opt.server = MelrerelOptions.Server.L3;
        opt.logLevel = MelrerelOptions.LogLevel.RELEASE;

        // instance() is read only after engage() has received the options; the receiver and init
        // listener are then registered on that instance.
        Melrerel.engage(this, opt);
        melrerel = Melrerel.instance();
        melrerel.setReceiver(MyPushBroadcastReceiver.class);
        // Only a successful start is logged; the failure reason is not used.
        melrerel.addInitListener((success, reason) -> {
            if (success) {
                Log.i("APX", "Initialization completed.");
            }
        });
        Melrerel.setOrientation(this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


    }

    /**
     * The string resource serves as the channel id, the same id ServiceEmarsysMessage posts its
     * notifications to. The literal "Android" is passed as both the channel's visible name and its
     * description.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel
        CharSequence name = Engine.getContext().getString(R.string.default_notification_channel_id);
        String description = "Android";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(name.toString(), description, importance);
        channel.setDescription(description);
        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Called for the Emarsys events registered in onCreate; the body is empty, so they have no
     * effect.
     */
    @Override
    public void handleEvent(Context context, String eventName, JSONObject payload) {

    }
}
