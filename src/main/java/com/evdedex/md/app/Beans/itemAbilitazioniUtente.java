/*
 * Gson-mapped flags read from the JSON keys "GIFT", "Lista_Spesa" and "Loyalty". They are boxed
 * Booleans, so a missing key gives null rather than false. Unboxing a getter's result without a
 * null check throws NullPointerException.
 */
package com.evdedex.md.app.Beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class itemAbilitazioniUtente {

    @SerializedName("GIFT")
    @Expose
    private Boolean gift;
    @SerializedName("Lista_Spesa")
    @Expose
    private Boolean listaSpesa;
    @SerializedName("Loyalty")
    @Expose
    private Boolean loyalty;

    public Boolean getGift() {
        return gift;
    }

    public void setGift(Boolean gift) {
        this.gift = gift;
    }

    public Boolean getListaSpesa() {
        return listaSpesa;
    }

    public void setListaSpesa(Boolean listaSpesa) {
        this.listaSpesa = listaSpesa;
    }

    public Boolean getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(Boolean loyalty) {
        this.loyalty = loyalty;
    }

}
