/*
 * Holds one gift card movement read from a JSON object: date, code, shop, till, operator,
 * transaction number, reversal marker and amount. Each value is copied as a String with optString,
 * so missing keys give empty strings. There are no setters, so the values stay as read.
 */
package com.evdedex.md.app.Beans;

import java.io.Serializable;

import org.json.JSONObject;

public class itemGiftCardTransazione implements Serializable {

    private String data;
    private String codice;
    private String cassa;
    private String operatore;
    private String negozio;
    private String numTransazione;
    private String stornato;
    private String importo;

    /**
     * Reads the object without a null check, so the caller must pass a real JSON object. A numeric
     * amount such as 12.5 is kept as the text "12.5".
     */
    public itemGiftCardTransazione(JSONObject jsonObject) {
        this.data = jsonObject.optString("data");
        this.codice = jsonObject.optString("codice");
        this.negozio = jsonObject.optString("negozio");
        this.cassa = jsonObject.optString("cassa");
        this.operatore = jsonObject.optString("operatore");
        this.numTransazione = jsonObject.optString("numTransazione");
        this.stornato = jsonObject.optString("stornato");
        this.importo = jsonObject.optString("importo");

    }

    public String getCassa() {
        return cassa;
    }

    public String getCodice() {
        return codice;
    }

    public String getData() {
        return data;
    }

    public String getImporto() {
        return importo;
    }

    public String getNegozio() {
        return negozio;
    }

    public String getNumTransazione() {
        return numTransazione;
    }

    public String getOperatore() {
        return operatore;
    }

    public String getStornato() {
        return stornato;
    }
}
