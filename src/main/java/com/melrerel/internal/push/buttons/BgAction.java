package com.melrerel.internal.push.buttons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a button's background action: a "tag" sets the attribute named name to true, any
 * other type sets it to value.
 */
public class BgAction implements Serializable {
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("value")
    private String value;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "BgAction{type='" + type + "', name='" + name + "', value='" + value + "'}";
    }
}
