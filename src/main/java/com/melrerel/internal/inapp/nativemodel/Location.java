/*
 * Size and position values for a native message, read by Gson from height, width and position.
 * Each is a boxed Integer that stays null when the JSON omits it, so callers need a fallback
 * before using it as a number.
 */
package com.melrerel.internal.inapp.nativemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {

    @Expose
    @SerializedName("height")
    private Integer height;
    @Expose
    @SerializedName("position")
    private Integer position;
    @Expose
    @SerializedName("width")
    private Integer width;


    public Integer getHeight() {
        return height;
    }

    public void setHeight(final Integer height) {
        this.height = height;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(final Integer position) {
        this.position = position;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(final Integer width) {
        this.width = width;
    }

}
