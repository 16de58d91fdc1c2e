package com.melrerel.internal.inapp.model;

import java.io.Serializable;

/**
 * A name/value extra of an inbox message, as handed to the app.
 */
public class ApxInAppExtras implements Serializable {
    /**
     * Both fields start null. Neither setter checks its value.
     */
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
