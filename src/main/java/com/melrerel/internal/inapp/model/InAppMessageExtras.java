package com.melrerel.internal.inapp.model;

import java.io.Serializable;

/**
 * A name/value extra of an in-app message, as the server sends it.
 */
public class InAppMessageExtras implements Serializable {
    /**
     * There are no setters, so values arrive only through reflection, as with Gson.
     */
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
