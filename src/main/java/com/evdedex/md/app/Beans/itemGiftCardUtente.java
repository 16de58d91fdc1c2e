/*
 * A user's gift card as Gson fills it from the keys id, taglio, date_add, id_dispositivo and
 * id_univoco, all Strings. getTaglio restricts which face value it reports.
 */
package com.evdedex.md.app.Beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class itemGiftCardUtente implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("taglio")
    @Expose
    private String taglio;
    @SerializedName("date_add")
    @Expose
    private String date_add;
    @SerializedName("id_dispositivo")
    @Expose
    private String id_dispositivo;
    @SerializedName("id_univoco")
    @Expose
    private String id_univoco;

    /**
     * Returns the stored value only when it is "10", "25", "50", "100" or "200". Anything else,
     * such as "20" or "10.00", reads as "10". taglio must be non-null, because a switch on a null
     * String throws NullPointerException.
     */
    public String getTaglio() {
        switch (taglio) {
            case "10":
            case "25":
            case "50":
            case "100":
            case "200": {

                return taglio;
            }
            default:
                return "10";
        }

    }

    public String getDate_add() {
        return date_add;
    }

    public String getId() {
        return id;
    }

    public String getId_dispositivo() {
        return id_dispositivo;
    }

    public String getId_univoco() {
        return id_univoco;
    }
}
