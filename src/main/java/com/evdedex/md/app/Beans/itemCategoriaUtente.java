/*
 * Reads a category from JSON, taking the id from the lowercase key "idcategoria" and the
 * description from "descrizione". A missing key leaves an empty string.
 */
package com.evdedex.md.app.Beans;

import org.json.JSONObject;

public class itemCategoriaUtente {
    private String DescrizioneCategoria;
    private String idCategoria;

    public itemCategoriaUtente(JSONObject json) {
        this.idCategoria=json.optString("idcategoria");
        this.DescrizioneCategoria = json.optString("descrizione");


    }

    public String getDescrizioneCategoria() {
        return DescrizioneCategoria;
    }

    public String getIdCategoria() {
        return idCategoria;
    }
}
