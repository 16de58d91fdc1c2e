package com.evdedex.md.app.Beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A category the user prefers, as listed in the "Categorie" array of the user profile.
 */
public class Categorie {
    /**
     * Null when the profile entry has no "codice" field.
     */
    @Expose
    @SerializedName("codice")
    private String codice;

    public String getCodice() {
        return codice;
    }
}
