/*
 * Reads a group from JSON, storing "codice" as its id and "nome" as its description. Missing keys
 * give empty strings. The field names match the category classes even though the description key
 * differs, and the object is Serializable.
 */
package com.evdedex.md.app.Beans;

import java.io.Serializable;

import org.json.JSONObject;

public class itemGruppo implements Serializable {
    private String DescrizioneCategoria;
    private String idCategoria;

    public itemGruppo(JSONObject json) {
        this.idCategoria= json.optString("codice");
        this.DescrizioneCategoria = json.optString("nome");


    }

    public String getDescrizioneCategoria() {
        return DescrizioneCategoria;
    }

    public String getIdCategoria() {
        return idCategoria;
    }
}
