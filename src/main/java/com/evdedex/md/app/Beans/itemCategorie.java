/*
 * Reads a category from JSON, taking its id from the "codice" key and its description from
 * "descrizione". Missing keys become empty strings, and the object can be written with Java
 * serialization.
 */
package com.evdedex.md.app.Beans;

import java.io.Serializable;

import org.json.JSONObject;

public class itemCategorie implements Serializable {
    private String DescrizioneCategoria;
    private String idCategoria;

    public itemCategorie(JSONObject json) {
        this.idCategoria=json.optString("codice");
        this.DescrizioneCategoria = json.optString("descrizione");


    }

    public String getDescrizioneCategoria() {
        return DescrizioneCategoria;
    }

    public String getIdCategoria() {
        return idCategoria;
    }
}
