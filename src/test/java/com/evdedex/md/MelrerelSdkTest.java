package com.evdedex.md;

import static com.evdedex.md.AppTestSupport.sdkServer;
import static com.evdedex.md.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.evdedex.md.app.MdApplication;
import com.evdedex.md.app.ServiceMappMessage;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.melrerel.stub.MelrerelServerStub;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The push SDK as MdApplication starts it, against its server's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class MelrerelSdkTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppTestSupport.startServers();
    }

    @Before
    public void engaged() {
        AppTestSupport.createProviders();
        boolean[] result = new boolean[2];
        MdApplication.melrerel.addInitListener((success, reason) -> {
            result[0] = true;
            result[1] = success;
        });
        assertTrue("the SDK's init listener was not called", waitUntil(() -> result[0]));
        assertTrue("the SDK's init failed", result[1]);
    }

    private static boolean serverGotSet(String field, String value) {
        return waitUntil(() -> {
            for (MelrerelServerStub.Recorded request : sdkServer.requests()) {
                JsonElement set = request.action("set");
                if (set != null && set.getAsJsonObject().has(field)
                        && value.equals(set.getAsJsonObject().get(field).getAsString())) return true;
            }
            return false;
        });
    }

    @Test
    public void engageRegistersTheDeviceWithTheAppsKey() {
        String key = RuntimeEnvironment.getApplication().getString(R.string.SDK_KEY);
        assertTrue(sdkServer.requests().stream().anyMatch(r -> r.action("register") != null && key.equals(r.sdkKey())));
    }

    @Test
    public void aliasAndTokenReachTheServer() {
        MdApplication.melrerel.setPushEnabled(true);
        MdApplication.melrerel.setAlias("cliente-42");
        MdApplication.melrerel.setToken("token-42");
        assertTrue("alias not sent", serverGotSet("alias", "cliente-42"));
        assertTrue("token not sent", serverGotSet("pushToken", "token-42"));
    }

    @Test
    public void pushEnabledIsReadBack() {
        MdApplication.melrerel.setPushEnabled(true);
        assertTrue("not enabled", waitUntil(() -> MdApplication.melrerel.isPushEnabled()));
        MdApplication.melrerel.setPushEnabled(false);
        assertTrue("still enabled", waitUntil(() -> !MdApplication.melrerel.isPushEnabled()));
    }

    @Test
    public void aPushMessageIsShownAndReachesTheAppsReceiver() {
        ShadowLog.clear();
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm")
                .addData("p", "77").addData("alert", "Offerte di oggi").addData("title", "MD").build();
        Robolectric.buildService(ServiceMappMessage.class).create().get().onMessageReceived(message);

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("no notification", waitUntil(() -> shadowOf(notifications).size() > 0));
        assertEquals("Offerte di oggi", shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentText());
        assertTrue("the receiver got nothing", waitUntil(() -> ShadowLog.getLogsForTag("APX").stream()
                .anyMatch(log -> log.msg.startsWith("Push received:"))));
    }
}
