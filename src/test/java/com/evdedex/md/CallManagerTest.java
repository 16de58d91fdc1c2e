/*
 * Sends one GET through CallManager after AppTestSupport.startServers has run once for the class,
 * under Robolectric with Firebase messaging shadowed. The callback fills a two-slot array, with
 * success in slot 0 and error in slot 1. The test polls until either slot is set, then expects no
 * error and a JSON array whose first entry names this app's package.
 */
package com.evdedex.md;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.utility.Engine;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/** A request of the app, as CallManager sends it through the Singleton queue, and its answer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class CallManagerTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppTestSupport.startServers();
    }

    @Test
    public void aGetReachesTheServerAndItsAnswerComesBackToTheCallback() throws Exception {
        // An array rather than local variables, since the anonymous callback can only write
        // through effectively final references.
        String[] answer = new String[2];
        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) { answer[0] = result; }

            @Override
            public void onError(String result) { answer[1] = result; }
        }, Engine.getContext(), new HashMap<>(), "https://app.example/versioniapp.json");

        assertTrue(AppTestSupport.waitUntil(() -> answer[0] != null || answer[1] != null));
        assertEquals(null, answer[1]);
        assertEquals(Engine.getContext().getPackageName(),
                new JSONArray(answer[0]).getJSONObject(0).getJSONObject("android").getString("packageName"));
    }
}
