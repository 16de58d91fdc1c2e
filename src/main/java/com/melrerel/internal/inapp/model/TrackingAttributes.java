/*
 * Holds extra detail for one tracked event: the link involved, how long after display the event
 * happened, and a reason string. All three fields are nullable, so an event fills only the ones
 * that apply and Gson leaves the rest out.
 */
package com.melrerel.internal.inapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrackingAttributes implements Serializable {

    @SerializedName("link")
    private String link;

    /**
     * Milliseconds, as the JSON name states; boxed so a value that was not measured is null rather
     * than 0.
     */
    @SerializedName("time_since_display_millis")
    private Long timeSinceDisplayMillis;

    @SerializedName("reason")
    private String reason;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Long getTimeSinceDisplayMillis() {
        return timeSinceDisplayMillis;
    }

    public void setTimeSinceDisplayMillis(Long timeSinceDisplayMillis) {
        this.timeSinceDisplayMillis = timeSinceDisplayMillis;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
