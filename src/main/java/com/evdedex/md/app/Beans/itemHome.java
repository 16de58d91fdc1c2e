/*
 * Holds an entry read from JSON: two image URLs, one of them for mobile, a web URL and the
 * dataPromo text. Each value is read with optString, so a missing key becomes an empty string.
 */
package com.evdedex.md.app.Beans;

import org.json.JSONObject;

public class itemHome {

    private String urlImmagine;
    private String urlImmagineMobile;
    private String dataPromo;
    private String urlWeb;

    public itemHome(JSONObject json) {
        this.urlImmagine = json.optString("urlImmagine");
        this.urlImmagineMobile = json.optString("urlImmagineMobile");
        this.urlWeb = json.optString("urlWeb");
        this.dataPromo = json.optString("dataPromo");


    }

    public String getDataPromo() {
        return dataPromo;
    }


    public String getUrlImmagine() {
        return urlImmagine;
    }

    public String getUrlImmagineMobile() {
        return urlImmagineMobile;
    }

    public String getUrlWeb() {
        return urlWeb;
    }


    /**
     * Only dataPromo can be replaced after construction, while the URLs stay as read.
     */
    public void setDataPromo(String dataPromo) {
        this.dataPromo = dataPromo;
    }
}
