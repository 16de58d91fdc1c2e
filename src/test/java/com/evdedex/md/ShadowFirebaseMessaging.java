/*
 * Replaces FirebaseMessaging under Robolectric, so messaging calls finish at once and make no
 * network request. getInstance hands every caller one shared object. getToken always gives the
 * fixed TOKEN. Subscribe and unsubscribe calls add and remove names in the static topics set,
 * which tests can read. Nothing in this class clears that set.
 */
package com.evdedex.md;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/** Firebase Cloud Messaging's token comes from Google's servers: the tests hand out a fixed one. */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    /**
     * Every getToken call completes with this same value, so tests can compare against it
     * directly.
     */
    public static final String TOKEN = "fcm-test-token";
    private static FirebaseMessaging instance;
    /** The topics that the device is subscribed to. */
    public static final Set<String> topics = ConcurrentHashMap.newKeySet();

    @Implementation
    public static synchronized FirebaseMessaging getInstance() {
        // Shadow.newInstanceOf builds the object without running FirebaseMessaging's constructor;
        // synchronized stops two first calls from creating two instances.
        if (instance == null) instance = Shadow.newInstanceOf(FirebaseMessaging.class);
        return instance;
    }

    @Implementation
    public Task<String> getToken() { return Tasks.forResult(TOKEN); }

    @Implementation
    public Task<Void> subscribeToTopic(String topic) {
        // A topic that is already present leaves the set as it was; the returned task is already
        // complete.
        topics.add(topic);
        return Tasks.forResult(null);
    }

    @Implementation
    public Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    @Implementation
    public Task<Void> deleteToken() { return Tasks.forResult(null); }
}
