/*
 * Runs once at process start: it sets up OneSignal push handling, starts Engine, initialises the
 * Facebook SDK, and stores a Facebook event logger and a Firebase Analytics instance in
 * Costanti.staticBeans for use elsewhere. Opening a notification stores it in the same shared
 * beans and brings up the home page.
 */
package com.evdedex.md;

import android.app.Application;
import android.content.Intent;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

public class MdApplication extends Application {

    // Enter your OneSignal App ID here
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();

        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        //HANDLE OPEN PUSH NOTIFICATION
        OneSignal.setNotificationOpenedHandler(new ExampleNotificationOpenedHandler());

        //ENGINE START
        Engine.StartApplication(this);

        // Initialize the Facebook SDK
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        //INIZIALIZE LOGGER FACEBOOK

        Costanti.staticBeans.loggerFacebook = AppEventsLogger.newLogger(this);
        // Because Application.onCreate runs before any activity, these shared instances are set by
        // the time any screen runs.
        Costanti.staticBeans.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

    }

    // This fires when a notification is opened by tapping on it.
    class ExampleNotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler{

        @Override
        public void notificationOpened(OSNotificationOpenedResult pushReceived) {

            // optString returns an empty string for a missing key, and the fallback is also an
            // empty string, so tipo is never null.
            String tipo = pushReceived.getNotification().getAdditionalData() != null ? pushReceived.getNotification().getAdditionalData().optString("TIPOLOGIA") : "";
            // The whole result is stored before the launch, so the home page can read the
            // notification's data.
            Costanti.staticBeans.pushReceived = pushReceived;


                // Since tipo is never null, every opened notification launches the home page
                // whatever its TIPOLOGIA value.
                if(tipo!=null) {
                    Intent intent = new Intent(getApplicationContext(), HomePage_Actiity.class);
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an activity.
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }


        }
    }

}
