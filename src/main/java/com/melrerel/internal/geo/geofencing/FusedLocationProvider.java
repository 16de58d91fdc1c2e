/*
 * Wraps the fused location client for one Context. The two setters store intervals and return this
 * for chaining, and startLocationUpdates reads them only when it runs, so they must be set first.
 * Start and stop use the same callback object, which is how the client matches the removal to the
 * earlier request.
 */
package com.melrerel.internal.geo.geofencing;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;

/**
 * Keeps fused location updates running while geofencing is on, so that geofence transitions are
 * detected promptly. Intervals are in seconds.
 */
public class FusedLocationProvider {
    private final Logger devLog = LoggerFactory.getDevLogger();
    private final FusedLocationProviderClient client;
    private final LocationCallback callback = new LocationCallback() {
    };
    private int interval;
    private int fastestInterval;

    public FusedLocationProvider(Context context) {
        client = LocationServices.getFusedLocationProviderClient(context);
    }

    public FusedLocationProvider setInterval(int seconds) {
        this.interval = seconds;
        return this;
    }

    public FusedLocationProvider setFastestInterval(int seconds) {
        this.fastestInterval = seconds;
        return this;
    }

    /** Without the location permission nothing is requested. */
    public void startLocationUpdates() {
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(interval * 1000L)
                .setFastestInterval(fastestInterval * 1000L);
        try {
            // Callbacks run on the main looper whatever thread calls this method.
            client.requestLocationUpdates(request, callback, Looper.getMainLooper());
        } catch (SecurityException e) {
            // The SecurityException is written to the dev log and not rethrown.
            devLog.e("Location permission missing", e.getMessage());
        }
    }

    public void stopLocationUpdates() {
        client.removeLocationUpdates(callback);
    }
}
