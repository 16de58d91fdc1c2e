/*
 * Holds one entry's validity range, validity text and three URLs, copied as strings from a
 * JSONObject or read back from a Parcel, with a getter for each. Only the digital URL is checked,
 * through Android's URLUtil.isValidUrl in isUrlValidVolantinoDigitale; the others are returned as
 * stored.
 */
package com.evdedex.md.app.Beans;

import android.os.Parcel;
import android.webkit.URLUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class itemVolantinoPuntoVendita implements Serializable  {
    private String validoDal;
    private String validoAl;
    private String validitaTestuale;
    private String urlPdf;
    private String urlImmagine;
    private String urlVolantinoDigitale;

    public itemVolantinoPuntoVendita(JSONObject item) {
        this.validoDal = item.optString("validoDal");
        this.validoAl = item.optString("validoAl");
        this.validitaTestuale = item.optString("validitaTestuale");
        this.urlPdf = item.optString("urlPdf");
        this.urlImmagine = item.optString("urlImmagine");
        // The JSON key is url_digitale, not the field name. A missing key stores the empty string,
        // which isUrlValidVolantinoDigitale then reports as invalid.
        this.urlVolantinoDigitale = item.optString("url_digitale");
    }

    /**
     * Reads six strings in field order, so the Parcel must have been written with the same six
     * values in this same order, or each field gets a neighbour's value.
     */
    protected itemVolantinoPuntoVendita(Parcel in) {
        this.validoDal = in.readString();
        this.validoAl = in.readString();
        this.validitaTestuale = in.readString();
        this.urlPdf = in.readString();
        this.urlImmagine = in.readString();
        this.urlVolantinoDigitale = in.readString();
    }

    public boolean isUrlValidVolantinoDigitale() {
        return isURLValid(urlVolantinoDigitale);
    }

    private static boolean isURLValid(String url)
    {
        // isValidUrl rejects null and the empty string and accepts only known schemes such as
        // http, https, file or content; it does not check that the address can be reached.
        return URLUtil.isValidUrl(url);
    }

    public String getUrlImmagine() {
        return urlImmagine;
    }

    public String getUrlPdf() {
        return urlPdf;
    }

    public String getUrlVolantinoDigitale() {
        return urlVolantinoDigitale;
    }

    public String getValiditaTestuale() {
        return validitaTestuale;
    }

    public String getValidoAl() {
        return validoAl;
    }

    public String getValidoDal() {
        return validoDal;
    }
}
