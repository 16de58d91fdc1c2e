/*
 * Pairs the tracking key that names an event with the attributes that describe it. Gson writes the
 * attributes as a nested object under tracking_attributes, and either field stays null until it is
 * set.
 */
package com.melrerel.internal.inapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tracking implements Serializable {

    @SerializedName("tracking_attributes")
    private TrackingAttributes trackingAttributes;

    @SerializedName("tracking_key")
    private String trackingKey;

    public TrackingAttributes getTrackingAttributes() {
        return trackingAttributes;
    }

    public void setTrackingAttributes(TrackingAttributes trackingAttributes) {
        this.trackingAttributes = trackingAttributes;
    }

    public String getTrackingKey() {
        return trackingKey;
    }

    public void setTrackingKey(String trackingKey) {
        this.trackingKey = trackingKey;
    }

}
