/*
 * Holds one product of a special offer as mapped from JSON by Gson: a code, a description, both
 * prices, an image URL, an offer id and a brand. PagerOfferteSpecialiAdapter reads the brand,
 * description, image and prices to fill a page.
 */
package com.evdedex.md.Beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OffertaSpecialeProdotti {

    @SerializedName("codice")
    @Expose
    private String codice;

    @SerializedName("descrizione")
    @Expose
    private String descrizione;

    /**
     * Prices stay strings and may use a comma as decimal separator; the pager replaces commas with
     * dots before parsing them.
     */
    @SerializedName("prezzoIniziale")
    @Expose
    private String prezzoIniziale;

    @SerializedName("prezzoOfferta")
    @Expose
    private String prezzoOfferta;

    @SerializedName("immagine")
    @Expose
    private String immagine;

    /**
     * Stays 0 if the JSON lacks this key.
     */
    @SerializedName("idOfferta")
    @Expose
    private int idOfferta;

    /**
     * The JSON key is marchio, although the field and its accessors are named marca.
     */
    @SerializedName("marchio")
    @Expose
    private String marca;

    public String getCodice() {
        return codice;
    }

    public void setCodice(String codice) {
        this.codice = codice;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public String getPrezzoIniziale() {
        return prezzoIniziale;
    }

    public void setPrezzoIniziale(String prezzoIniziale) {
        this.prezzoIniziale = prezzoIniziale;
    }

    public String getPrezzoOfferta() {
        return prezzoOfferta;
    }

    public void setPrezzoOfferta(String prezzoOfferta) {
        this.prezzoOfferta = prezzoOfferta;
    }

    public String getImmagine() {
        return immagine;
    }

    public void setImmagine(String immagine) {
        this.immagine = immagine;
    }

    public int getIdOfferta() {
        return idOfferta;
    }

    public void setIdOfferta(int idOfferta) {
        this.idOfferta = idOfferta;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }
}
