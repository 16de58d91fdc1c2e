/*
 * Returns the id stored in private preferences, creating and saving a random UUID on the first
 * call.
 */
package com.melrerel.internal.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** A random id made on first use and kept for this installation. */
public class DeviceIdProducer {
    private static final String PREFS = "melrerel_device";
    private static final String KEY = "deviceId";

    /**
     * Synchronized so two first calls cannot each create a different id; apply writes to disk in
     * the background but updates the in-memory preferences at once, so later reads see the new id.
     */
    public static synchronized String getId(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
