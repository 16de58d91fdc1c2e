/*
 * Builds a gift card from a JSON response with two parts. An INFO object supplies the card code,
 * face value, balance and end date. A MOVIMENTI array is turned, element by element and in order,
 * into itemGiftCardTransazione entries.
 */
package com.evdedex.md.app.Beans;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class itemGiftCard implements Serializable {
    private String NumeroCard;
    private String taglio;
    private String saldo;
    private String data_fine;
    private String cvv;
    private ArrayList<itemGiftCardTransazione> arrayListGiftTransazione;

    public itemGiftCard(JSONObject jsonObject) {
        // Requires an INFO object in the input. optJSONObject gives null for a missing or
        // non-object INFO, and the optString call chained after it would then throw. INFO is
        // looked up again for each field.
        this.NumeroCard = jsonObject.optJSONObject("INFO").optString("code");
        this.taglio = jsonObject.optJSONObject("INFO").optString("taglio");
        this.saldo = jsonObject.optJSONObject("INFO").optString("saldo");
        this.data_fine = jsonObject.optJSONObject("INFO").optString("data_fine");
        JSONArray jsonArray = jsonObject.optJSONArray("MOVIMENTI");
         // The list is created before the null check, so a response without MOVIMENTI yields an
         // empty list, never null.
         this.arrayListGiftTransazione=new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                itemGiftCardTransazione itemGiftCardTransazione = new itemGiftCardTransazione(jsonArray.optJSONObject(i));
                arrayListGiftTransazione.add(itemGiftCardTransazione);
            }
        }

    }

    public ArrayList<itemGiftCardTransazione> getArrayListGiftTransazione() {
        return arrayListGiftTransazione;
    }

    public String getCvv() {
        return cvv;
    }

    public String getData_fine() {
        return data_fine;
    }

    public String getNumeroCard() {
        return NumeroCard;
    }

    public String getSaldo() {
        return saldo;
    }

    public String getTaglio() {
        return taglio;
    }
}
