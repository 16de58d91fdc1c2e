/*
 * Timing settings for a native in-app message, read from delay_seconds and display_seconds.
 */
package com.melrerel.internal.inapp.nativemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Behaviour {

    public Integer getDelaySeconds() {
        return delaySeconds;
    }

    public void setDelaySeconds(Integer delaySeconds) {
        this.delaySeconds = delaySeconds;
    }

    public Integer getDisplaySeconds() {
        return displaySeconds;
    }

    public void setDisplaySeconds(Integer displaySeconds) {
        this.displaySeconds = displaySeconds;
    }

    @Expose
    @SerializedName("delay_seconds")
    private Integer delaySeconds ;

    @Expose
    @SerializedName("display_seconds")
    private Integer displaySeconds;

}
