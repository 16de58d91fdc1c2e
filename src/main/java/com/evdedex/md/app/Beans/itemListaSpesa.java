package com.evdedex.md.app.Beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Can be sent both as Serializable and as Parcelable. The Parcelable path writes and reads id,
 * name, type and the products, these as the same Gson JSON the lists are saved with.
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

    protected itemListaSpesa(Parcel in) {
        // The read order must match what writeToParcel writes: the int id first, then the name.
        id = in.readInt();
        NomeListaSpesa = in.readString();
        type = in.readString();
        prodottoArrayList = new Gson().fromJson(in.readString(), new TypeToken<ArrayList<itemProdotto>>(){}.getType());
    }

    public static final Creator<itemListaSpesa> CREATOR = new Creator<itemListaSpesa>() {
        @Override
        public itemListaSpesa createFromParcel(Parcel in) {
            return new itemListaSpesa(in);
        }

        @Override
        public itemListaSpesa[] newArray(int size) {
            return new itemListaSpesa[size];
        }
    };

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
     * Writes the int id first, then the name, the type and the products, in the order the
     * constructor above reads them.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(NomeListaSpesa);
        dest.writeString(type);
        dest.writeString(new Gson().toJson(prodottoArrayList));
    }
}
