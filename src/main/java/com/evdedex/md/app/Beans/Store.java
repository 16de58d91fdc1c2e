package com.evdedex.md.app.Beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's preferred store, as listed in the "Store" array of the user profile.
 */
public class Store {
    /**
     * Null when the profile entry has no "id" field.
     */
    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
