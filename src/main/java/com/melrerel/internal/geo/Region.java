package com.melrerel.internal.geo;

import com.google.android.gms.location.Geofence;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A circular region the server asks the device to monitor; its id is the geofence request id.
 */
public class Region {
    private long id;
    private double lat;
    private double lng;
    private long radius;
    private String name;
    private long durationFrom;
    private long durationTo;

    public Region() {
    }

    public Region(long id, double lat, double lng, long radius, String name, long durationFrom, long durationTo) {
        this.id = id;
        this.lat = lat;
        this.lng = lng;
        this.radius = radius;
        this.name = name;
        this.durationFrom = durationFrom;
        this.durationTo = durationTo;
    }

    /** Null when the region is not a valid geofence (e.g. radius 0). */
    public Geofence toGeofence() {
        try {
            // The Builder throws IllegalArgumentException for invalid values, and this method
            // turns that into null.
            return new Geofence.Builder()
                    .setRequestId(String.valueOf(id))
                    .setCircularRegion(lat, lng, radius)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Returns a new region read from its JSON (as Gson writes it); missing keys keep defaults. */
    public Region fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        // optLong gives 0 for a missing key, and a missing name stays null.
        return new Region(o.optLong("id"), o.optDouble("lat", 0), o.optDouble("lng", 0), o.optLong("radius"),
                o.optString("name", null), o.optLong("durationFrom"), o.optLong("durationTo"));
    }
}
