package com.evdedex.md.app.Beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Can be sent both as Serializable and as Parcelable. The Parcelable path only reads id and name,
 * and writeToParcel writes nothing.
 */
public class itemListaSpesa implements Serializable,Parcelable {
    private int id;
    private String NomeListaSpesa;
    private String type;

    private ArrayList<itemProdotto> prodottoArrayList;
    public itemListaSpesa(int id, String nomeListaSpesa) {
        this.id = id;
        NomeListaSpesa = nomeListaSpesa;
        prodottoArrayList=new ArrayList<>();
    }

    /**
     * Leaves prodottoArrayList and type null, unlike the public constructor, which creates an
     * empty list.
     */
    protected itemListaSpesa(Parcel in) {
        // The read order must match what writeToParcel writes: the int id first, then the name.
        id = in.readInt();
        NomeListaSpesa = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getNomeListaSpesa() {
        return NomeListaSpesa;
    }

    public ArrayList<itemProdotto> getProdottoArrayList() {
        return prodottoArrayList;
    }

    public String getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNomeListaSpesa(String nomeListaSpesa) {
        NomeListaSpesa = nomeListaSpesa;
    }

    public void setProdottoArrayList(ArrayList<itemProdotto> prodottoArrayList) {
        this.prodottoArrayList = prodottoArrayList;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Empty body: nothing is written to the parcel, so reading it back with the constructor above
     * fails or reads unrelated data.
     */
    public void writeToParcel(Parcel dest, int flags) {
    }
}
