/*
 * Holds one contest entry as read from JSON through Gson: texts, validity bounds, type,
 * visibility, image URL, login requirement, external rules link and web host. Each field maps to
 * the JSON key named in its SerializedName and has a plain getter and setter; nothing here
 * validates or parses the values.
 */
package com.evdedex.md.Beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemConcorso implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after changes to the
     * class, as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 7608714056800211435L;

    /**
     * Expose only takes effect when the Gson instance is built to exclude fields without it;
     * otherwise every field here is mapped anyway.
     */
    @SerializedName("titolo")
    @Expose
    private String titolo;
    @SerializedName("descrizione")
    @Expose
    private String descrizione;
    /**
     * The validity bounds are kept as raw strings; no date parsing happens in this class.
     */
    @SerializedName("validoDal")
    @Expose
    private String validoDal;
    @SerializedName("validoAl")
    @Expose
    private String validoAl;
    @SerializedName("tipologia")
    @Expose
    private String tipologia;
    /**
     * Primitive booleans stay false when the key is absent from the JSON, while missing string
     * fields stay null.
     */
    @SerializedName("visibile")
    @Expose
    private boolean visibile;
    @SerializedName("urlImmagine")
    @Expose
    private String urlImmagine;
    @SerializedName("loginObbligatorio")
    @Expose
    private boolean loginObbligatorio;
    @SerializedName("linkEsternoRegolamento")
    @Expose
    private String linkEsternoRegolamento;
    @SerializedName("hostWeb")
    @Expose
    private String hostWeb;

    public String getTitolo() {
        return titolo;
    }

    public void setTitolo(String titolo) {
        this.titolo = titolo;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public String getValidoDal() {
        return validoDal;
    }

    public void setValidoDal(String validoDal) {
        this.validoDal = validoDal;
    }

    public String getValidoAl() {
        return validoAl;
    }

    public void setValidoAl(String validoAl) {
        this.validoAl = validoAl;
    }

    public String getTipologia() {
        return tipologia;
    }

    public void setTipologia(String tipologia) {
        this.tipologia = tipologia;
    }

    public boolean isVisibile() {
        return visibile;
    }

    public void setVisibile(boolean visibile) {
        this.visibile = visibile;
    }

    public String getUrlImmagine() {
        return urlImmagine;
    }

    public void setUrlImmagine(String urlImmagine) {
        this.urlImmagine = urlImmagine;
    }

    public boolean isLoginObbligatorio() {
        return loginObbligatorio;
    }

    public void setLoginObbligatorio(boolean loginObbligatorio) {
        this.loginObbligatorio = loginObbligatorio;
    }

    public String getLinkEsternoRegolamento() {
        return linkEsternoRegolamento;
    }

    public void setLinkEsternoRegolamento(String linkEsternoRegolamento) {
        this.linkEsternoRegolamento = linkEsternoRegolamento;
    }

    public String getHostWeb() {
        return hostWeb;
    }

    public void setHostWeb(String hostWeb) {
        this.hostWeb = hostWeb;
    }

}
