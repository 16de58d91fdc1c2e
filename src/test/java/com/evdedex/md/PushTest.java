package com.evdedex.md;

import static com.evdedex.md.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evdedex.md.app.Activity.Splash.Splash_Activity;
import com.evdedex.md.app.ServiceMappMessage;
import com.google.firebase.messaging.RemoteMessage;
import com.onesignal.notifications.activities.NotificationOpenedActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Pushes at a first start, while the push SDK's server can't be reached. Robolectric keeps one
 * sandbox, and the SDK's static state in it, for all classes of one configuration: this class
 * instruments one more package, so it gets a sandbox of its own and the SDK starts here new.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseMessaging.class, instrumentedPackages = {"com.google.firebase.messaging", "com.melrerel.push.fcm"})
public class PushTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppTestSupport.startServers();
        // Port 1 refuses connections at once, so every call to that server fails quickly instead
        // of waiting for a timeout.
        System.setProperty("melrerel.server.url", "http://127.0.0.1:1"); // nothing answers there
    }

    @Test
    public void aOneSignalTapOpensOnlyWhatTheAppChooses() throws Exception {
        AppTestSupport.createProviders();
        Application app = RuntimeEnvironment.getApplication();
        // A OneSignal push, as FCM delivers it on a device.
        Intent fcm = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("custom", "{\"i\":\"0b6f3c0e-6d0a-4c1e-9a53-2f0d7a7e4c11\",\"u\":\"https://www.example.com/buoni\",\"a\":{\"TIPOLOGIA\":\"GIFT\"}}")
                .putExtra("title", "Buoni regalo").putExtra("alert", "Nuovi buoni regalo");
        // Sent as an ordered broadcast, the way the system sends this action. The package set
        // above routes it to the app's own receivers.
        app.sendOrderedBroadcast(fcm, null);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification does not appear at once, so the test polls for it.
        assertTrue("not shown", waitUntil(() -> notifications.getActiveNotifications().length > 0));
        Notification shown = notifications.getActiveNotifications()[0].getNotification();
        assertEquals("Buoni regalo", shadowOf(shown).getContentTitle());
        assertEquals("Nuovi buoni regalo", shadowOf(shown).getContentText());

        // The tap: the notification's intent opens OneSignal's activity.
        shown.contentIntent.send();
        // send() only records the start. The next started activity is the tap's intent, and it has
        // to be OneSignal's.
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationOpenedActivity.class.getName(), tap.getComponent().getClassName());
        // setup() runs create, start and resume, so the activity handles the tap as it would on a
        // device.
        Robolectric.buildActivity(NotificationOpenedActivity.class, tap).setup();

        // OneSignal's own opens come before it calls the app's click listener, which opens Splash_Activity.
        List<Intent> started = new ArrayList<>();
        assertTrue("the click listener opened nothing", waitUntil(() -> {
            // Every start seen is kept across polls, so the count below covers all of them, not
            // only the last round.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.add(next);
            return started.stream().anyMatch(intent -> intent.hasExtra("push"));
        }));
        // One start in all: nothing besides the app's choice was opened, the "u" link included.
        assertEquals(started.toString(), 1, started.size());
        assertEquals(Splash_Activity.class.getName(), started.get(0).getComponent().getClassName());
        // The extra carries the push's data, here including the TIPOLOGIA of its "a" field.
        assertTrue(started.get(0).getStringExtra("push").contains("GIFT"));
    }

    @Test
    public void aPushBeforeTheFirstRegistrationIsShownByTheEngagedSdk() {
        AppTestSupport.createProviders();
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm").addData("p", "55").addData("alert", "Benvenuto in MD").build();
        // Called directly, as FCM would call it, with no token registered yet. create() runs first
        // so the service is attached.
        Robolectric.buildService(ServiceMappMessage.class).create().get().onMessageReceived(message);

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("not shown", waitUntil(() -> notifications.getActiveNotifications().length > 0));
        assertEquals("Benvenuto in MD", shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentText());
    }
}
