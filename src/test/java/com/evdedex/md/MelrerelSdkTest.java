/*
 * Tests run the push SDK as MdApplication starts it under Robolectric, with Firebase Messaging
 * shadowed and every SDK request recorded by sdkServer. The servers start once per class. Before
 * each test, engaged rebuilds the providers and blocks until the SDK's init listener reports
 * success. Each test then calls SDK setters or feeds an FCM message through deliver. It checks the
 * outcome by polling with waitUntil over recorded requests, posted notifications, broadcast
 * intents or logs.
 */
package com.evdedex.md;

import static com.evdedex.md.AppTestSupport.sdkServer;
import static com.evdedex.md.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.evdedex.md.app.MdApplication;
import com.evdedex.md.app.MyPushBroadcastReceiver;
import com.evdedex.md.app.ServiceMappMessage;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.melrerel.internal.push.PushBroadcastSender;
import com.melrerel.internal.push.notification.audioPlayer.AudioPlayerJobIntentService;
import com.melrerel.internal.push.notification.audioPlayer.AudioPlayerListener;
import com.melrerel.internal.ui.TransparentActivity;
import com.melrerel.push.PushData;
import com.melrerel.push.PushDataReceiver;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.function.Predicate;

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
        // Index 0 marks that the listener ran and index 1 holds its success flag; an array is used
        // because the lambda can only capture effectively final locals.
        boolean[] result = new boolean[2];
        MdApplication.melrerel.addInitListener((success, reason) -> {
            result[0] = true;
            result[1] = success;
        });
        assertTrue("the SDK's init listener was not called", waitUntil(() -> result[0]));
        // Read only after the first assertion passed, since before the listener runs index 1 is
        // still false.
        assertTrue("the SDK's init failed", result[1]);
    }

    private static boolean serverGotSet(String field, String value) {
        // The whole request list is rescanned on each poll, so requests recorded after the call
        // still count. For example, ("alias", "cliente-42") matches a request whose set action is
        // {"alias":"cliente-42"}.
        return waitUntil(() -> {
            for (MelrerelServerStub.Recorded request : sdkServer.requests()) {
                JsonElement set = request.action("set");
                // Requests with no set action, or a set action without the field, are skipped
                // rather than failing.
                if (set != null && set.getAsJsonObject().has(field)
                        && value.equals(set.getAsJsonObject().get(field).getAsString())) return true;
            }
            return false;
        });
    }

    @Test
    public void engageRegistersTheDeviceWithTheAppsKey() {
        String key = RuntimeEnvironment.getApplication().getString(R.string.SDK_KEY);
        // The register request must carry the same key the app reads from its string resource.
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
        // Set.of equality demands exactly this topic, so enabling must also leave no other topic
        // subscribed; disabling below must likewise leave only OptOut.
        assertEquals(Set.of("OptIn"), ShadowFirebaseMessaging.topics);
        MdApplication.melrerel.setPushEnabled(false);
        assertTrue("still enabled", waitUntil(() -> !MdApplication.melrerel.isPushEnabled()));
        assertEquals(Set.of("OptOut"), ShadowFirebaseMessaging.topics);
    }

    @Test
    public void aPushMessageIsShownAndReachesTheAppsReceiver() {
        // Clears earlier logs so the APX match below can only come from this delivery.
        ShadowLog.clear();
        deliver("p", "77", "alert", "Offerte di oggi", "title", "MD");

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("no notification", waitUntil(() -> shadowOf(notifications).size() > 0));
        // Only one push was delivered, so the first active notification is it, and its text is the
        // alert value.
        assertEquals("Offerte di oggi", shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentText());
        assertTrue("the receiver got nothing", waitUntil(() -> ShadowLog.getLogsForTag("APX").stream()
                .anyMatch(log -> log.msg.startsWith("Push received:"))));
    }

    /** Delivers a com.melrerel push as FCM does, given its data as key, value pairs. */
    private static void deliver(String... data) {
        RemoteMessage.Builder push = new RemoteMessage.Builder("sender@fcm");
        // Data is taken in pairs. deliver("p", "77", "alert", "x") adds p=77 and alert=x, and an
        // odd count throws at data[i + 1].
        for (int i = 0; i < data.length; i += 2) push.addData(data[i], data[i + 1]);
        // The app's FCM service is created and handed the message directly, so no Firebase
        // transport is involved.
        Robolectric.buildService(ServiceMappMessage.class).create().get().onMessageReceived(push.build());
        // Runs tasks queued on the main looper so the notification and broadcasts exist before the
        // checks.
        ShadowLooper.idleMainLooper();
    }

    /** The notification posted under the id, or null. */
    private static Notification posted(int id) {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : notifications.getActiveNotifications()) {
            if (posted.getId() == id) return posted.getNotification();
        }
        return null;
    }

    /** Whether the app's receiver was sent a button click that matches. */
    private static boolean receiverGotClick(Predicate<Intent> click) {
        // Only explicit broadcasts to MyPushBroadcastReceiver with the button-clicked action are
        // tested; intents with no component are skipped before the predicate runs.
        return waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i ->
                PushDataReceiver.ACTION_BUTTON_CLICKED.equals(i.getAction()) && i.getComponent() != null
                        && MyPushBroadcastReceiver.class.getName().equals(i.getComponent().getClassName()) && click.test(i)));
    }

    @Test
    public void theFirstButtonOfATwoButtonPushRunsItsOwnActions() throws Exception {
        // The button JSON has no titles, so the asserted title "Vedi" comes from the md_offerta
        // category, not from this payload.
        deliver("p", "81", "alert", "Offerte di oggi", "category", "md_offerta", "buttons",
                "[{\"bgActions\":[{\"type\":\"attribute\",\"name\":\"interesse\",\"value\":\"offerte\"}]},"
                        + "{\"bgActions\":[{\"type\":\"attribute\",\"name\":\"interesse\",\"value\":\"nessuno\"}]}]");
        Notification shown = posted(81);
        assertEquals("buttons shown", 2, shown.actions.length);
        assertEquals("Vedi", shown.actions[0].title.toString());

        shown.actions[0].actionIntent.send();
        // Robolectric records started activities without running them, so the activity is built
        // from the next started intent, and setup() takes it through its lifecycle.
        Robolectric.buildActivity(TransparentActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        assertTrue("the first button's attribute not set", serverGotSet("interesse", "offerte"));
        // The first button is reported as position 1, matching the BUTTON_1 event checked next.
        assertTrue("no click for button 1", receiverGotClick(i -> i.getIntExtra("button_position", -1) == 1));
        assertTrue("BUTTON_1 not recorded", waitUntil(() -> sdkServer.requests().stream().anyMatch(r -> r.action("pushEvent") != null
                && "BUTTON_1".equals(r.action("pushEvent").getAsJsonObject().get("type").getAsString()))));
    }

    @Test
    public void aMusicPushStaysPostedAndItsPlayActionReachesTheAudioService() throws Exception {
        deliver("p", "91", "alert", "Ascolta la nostra radio", "rich_type", "music", "apx_media", "https://media.example/radio.mp3");
        // The music notification is looked up under id 1100, not under the push id 91.
        Notification music = posted(1100);
        assertNotNull("the music push is not posted", music);

        // Every source gets a default MediaInfo, so the shadow player can prepare the media URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        music.actions[1].actionIntent.send(); // Play
        ShadowLooper.idleMainLooper();
        // The user pauses before the system has run the play job; each job keeps its own action.
        posted(1100).actions[1].actionIntent.send(); // Pause
        ShadowLooper.idleMainLooper();
        // The system runs the play job: Robolectric's JobScheduler keeps the job, not its work.
        Method work = AudioPlayerJobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        // The intent carries only the PLAY action and no extras, so push id 91 in the broadcast
        // must come from what the earlier Play send left behind.
        work.invoke(Robolectric.buildService(AudioPlayerJobIntentService.class).create().get(), new Intent(AudioPlayerListener.PLAY));
        // The pattern variable binds only when the extra really is PushData, so a missing or
        // foreign extra fails the match rather than throwing.
        assertTrue("the player has no push", receiverGotClick(i -> "PLAY".equals(i.getStringExtra("button_click"))
                && i.getSerializableExtra(PushBroadcastSender.EXTRA_PUSH_DATA) instanceof PushData push && push.id == 91));
    }
}
