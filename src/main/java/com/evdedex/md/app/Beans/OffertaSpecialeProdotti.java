/*
 * One product inside a special offer, filled by Gson from the JSON keys named in @SerializedName.
 * Prices arrive as strings. PagerOfferteSpecialiAdapter turns a comma into a dot, parses the price
 * and formats it to two decimals, or shows the raw text when parsing fails. The class is
 * Serializable because that adapter passes the whole product in a Bundle under "item" to the
 * detail screen.
 */
package com.evdedex.md.app.Beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OffertaSpecialeProdotti implements Serializable {

    @SerializedName("codicewebstore")
    @Expose
    private String codicewebstore;
    @SerializedName("immaginewebstore")
    @Expose
    private String immaginewebstore;
    @SerializedName("idOfferta")
    @Expose
    private int idOfferta;
    @SerializedName("descrizione")
    @Expose
    private String descrizione;
    @SerializedName("immagine")
    @Expose
    private String immagine;
    @SerializedName("marchio")
    @Expose
    private String marchio;
    @SerializedName("codice")
    @Expose
    private String codice;
    @SerializedName("prezzoOfferta")
    @Expose
    private String prezzoOfferta;
    /**
     * May be empty, and the adapter then shows no starting price.
     */
    @SerializedName("prezzoIniziale")
    @Expose
    private String prezzoIniziale;

    public String getCodice() {
        return codice;
    }

    public String getCodicewebstore() {
        return codicewebstore;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public int getIdOfferta() {
        return idOfferta;
    }

    public String getImmagine() {
        return immagine;
    }

    public String getImmaginewebstore() {
        return immaginewebstore;
    }

    public String getMarchio() {
        return marchio;
    }

    public String getPrezzoIniziale() {
        return prezzoIniziale;
    }

    public String getPrezzoOfferta() {
        return prezzoOfferta;
    }

    public void setCodice(String codice) {
        this.codice = codice;
    }

    public void setCodicewebstore(String codicewebstore) {
        this.codicewebstore = codicewebstore;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public void setIdOfferta(int idOfferta) {
        this.idOfferta = idOfferta;
    }

    public void setImmagine(String immagine) {
        this.immagine = immagine;
    }

    public void setImmaginewebstore(String immaginewebstore) {
        this.immaginewebstore = immaginewebstore;
    }

    public void setMarchio(String marchio) {
        this.marchio = marchio;
    }

    public void setPrezzoIniziale(String prezzoIniziale) {
        this.prezzoIniziale = prezzoIniziale;
    }

    public void setPrezzoOfferta(String prezzoOfferta) {
        this.prezzoOfferta = prezzoOfferta;
    }
}
