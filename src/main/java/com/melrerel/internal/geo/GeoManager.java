/*
 * Front end for geofencing. Constructing it asks MappGeofencingClient to refresh regions when
 * geofencing is marked as started and the saved region timestamp is missing or older than three
 * hours. startGeoFencing checks location permissions before delegating, and stopGeoFencing
 * delegates without any check. The started flag and the region timestamp both come from the shared
 * SharedPreferenceUtil instance.
 */
package com.melrerel.internal.geo;

import android.content.Context;
import android.text.TextUtils;

import com.melrerel.internal.geo.geofencing.MappGeofencingClient;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.permission.GeofencePermissions;
import com.melrerel.internal.util.ResultCallback;
import com.melrerel.internal.util.SharedPreferenceUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class GeoManager {

    private final static long GEODATA_MAX_VALID_AGE_MILLIS = TimeUnit.HOURS.toMillis(3); // hours -> millis

    private final static String TAG = "GeoDataManager";

    private final Context context;
    private final Logger log = LoggerFactory.getLogger();
    private final Logger devLog = LoggerFactory.getDevLogger();

    public GeoManager(final Context context) {
        devLog.i("GeoManager - ctor()");
        this.context = context;
        // The staleness check runs only when geofencing is active. If either condition is false,
        // no region update is requested.
        if (isGeofencingActive() && isRegionsDataTooOld()) {
            MappGeofencingClient.updateRegions(context);
        }
    }

    public boolean startGeoFencing(ResultCallback<String> callback) {
        // Without the permissions, the callback, if given, receives a fixed code string and the
        // method returns false. The logged message lists the runtime permissions joined with
        // commas.
        if (!GeofencePermissions.isGeoPermissionsGranted(context)) {
            String message = "Cannot start GeoFencing Service, Permission " + TextUtils.join(",", GeofencePermissions.runtimeGeofencePermissions()) + " missing";
            log.d(message);
            devLog.i(message);
            if (callback != null) {
                callback.onResult("GEOFENCE_LOCATION_PERMISSIONS_NOT_GRANTED");
            }
            return false;
        }
        // Attempt to start geofencing
        MappGeofencingClient.startGeofencing(context, callback);
        // A return of true only means the start was handed to the client. Any outcome is reported
        // through the callback.
        return true;
    }

    public boolean stopGeoFencing(ResultCallback<String> callback) {
        MappGeofencingClient.stopGeofencing(context, callback);
        // This returns true regardless of how the stop turns out, which is reported through the
        // callback.
        return true;
    }

    private boolean isRegionsDataTooOld() {
        final SharedPreferenceUtil pref = SharedPreferenceUtil.getInstance();
        // -1 is the default when no timestamp has been stored, and it counts as too old.
        long getRegionStamp = pref.getRegionStatusDate(-1L);
        // Example: a timestamp from 4 hours ago gives an age of 14,400,000 ms, which is more than
        // 10,800,000, so the data is stale. An age of exactly 3 hours is not stale, because the
        // comparison is strict.
        return getRegionStamp == -1L
                || getNow().getTime() - new Date(getRegionStamp).getTime() > GEODATA_MAX_VALID_AGE_MILLIS;
    }

    private Date getNow() {
        return Calendar.getInstance().getTime();
    }

    public boolean isGeofencingActive() {
        return SharedPreferenceUtil.getInstance().getGeofenceStarted();
    }

}
