package com.evdedex.md;

import static com.evdedex.md.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.evdedex.md.app.ServiceMappMessage;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
        System.setProperty("melrerel.server.url", "http://127.0.0.1:1"); // nothing answers there
    }

    @Test
    public void aPushBeforeTheFirstRegistrationIsShownByTheEngagedSdk() {
        AppTestSupport.createProviders();
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm").addData("p", "55").addData("alert", "Benvenuto in MD").build();
        Robolectric.buildService(ServiceMappMessage.class).create().get().onMessageReceived(message);

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("not shown", waitUntil(() -> notifications.getActiveNotifications().length > 0));
        assertEquals("Benvenuto in MD", shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentText());
    }
}
