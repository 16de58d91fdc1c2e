/*
 * Holds one special offer as Gson maps it from JSON: id, title, description, validity dates as
 * strings, an EAN, an app-visibility flag and the list of its products. It also implements
 * Parcelable. writeToParcel writes seven scalar fields, and the Parcel constructor reads them back
 * in the same order. The product list is not written, so an item rebuilt from a parcel has
 * prodotti null, which PagerOfferteSpecialiAdapter's getCount turns into zero pages.
 */
package com.evdedex.md.app.Beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OffertaSpecialeItem implements Parcelable {


    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("titolo")
    @Expose
    private String titolo;
    @SerializedName("descrizione")
    @Expose
    private String descrizione;
    @SerializedName("validaDal")
    @Expose
    private String validaDal;
    @SerializedName("validaAl")
    @Expose
    private String validaAl;
    @SerializedName("ean")
    @Expose
    private String ean;
    @SerializedName("visibileAPP")
    @Expose
    private boolean visibileAPP;
    @SerializedName("prodotti")
    @Expose
    private List<OffertaSpecialeProdotti> prodotti = null;


    /**
     * The read order must match writeToParcel exactly; swapping two readString calls would
     * silently swap titolo and descrizione.
     */
    protected OffertaSpecialeItem(Parcel in) {
        id = in.readInt();
        titolo = in.readString();
        descrizione = in.readString();
        validaDal = in.readString();
        validaAl = in.readString();
        ean = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        visibileAPP = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild single instances, and arrays of them, from a parcel.
     */
    public static final Creator<OffertaSpecialeItem> CREATOR = new Creator<OffertaSpecialeItem>() {
        @Override
        public OffertaSpecialeItem createFromParcel(Parcel in) {
            return new OffertaSpecialeItem(in);
        }

        @Override
        public OffertaSpecialeItem[] newArray(int size) {
            return new OffertaSpecialeItem[size];
        }
    };

    public String getDescrizione() {
        return descrizione;
    }

    public String getEan() {
        return ean;
    }

    public int getId() {
        return id;
    }

    public List<OffertaSpecialeProdotti> getProdotti() {
        return prodotti;
    }

    public String getTitolo() {
        return titolo;
    }

    public String getValidaAl() {
        return validaAl;
    }

    public String getValidaDal() {
        return validaDal;
    }

    public boolean isVisibileAPP() {
        return visibileAPP;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProdotti(List<OffertaSpecialeProdotti> prodotti) {
        this.prodotti = prodotti;
    }

    public void setTitolo(String titolo) {
        this.titolo = titolo;
    }

    public void setValidaAl(String validaAl) {
        this.validaAl = validaAl;
    }

    public void setValidaDal(String validaDal) {
        this.validaDal = validaDal;
    }

    public void setVisibileAPP(boolean visibileAPP) {
        this.visibileAPP = visibileAPP;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(titolo);
        dest.writeString(descrizione);
        dest.writeString(validaDal);
        dest.writeString(validaAl);
        dest.writeString(ean);
        dest.writeByte((byte) (visibileAPP ? 1 : 0));
    }
}
