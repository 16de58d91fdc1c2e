/*
 * Reports connectivity by asking ConnectivityManager for the active network on every call to
 * isConnected. No result is cached between calls.
 */
package com.melrerel.internal.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melrerel.internal.eventbus.EventBus;

/**
 * Tells whether the device is online.
 */
public class NetworkConnectivityListener {
    private final Context context;
    private final EventBus eventBus;

    public NetworkConnectivityListener(Context context, EventBus eventBus) {
        // Keeps the application context, so an activity passed in is not held by this object.
        this.context = context.getApplicationContext();
        this.eventBus = eventBus;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both count as
        // offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
