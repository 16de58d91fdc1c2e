/*
 * Builds one package entry from a JSONObject. It reads the package code, the hotel name under
 * hotel_info, three description texts from the first package_info element, and one
 * itemViaggiImmagine for each element of media.img. The constructor does all the parsing, and the
 * getters only hand back what it stored. price and UrlRedirect are never read from the JSON and
 * change only through their setters.
 */
package com.evdedex.md.app.Beans;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class itemViaggi implements Serializable {
    private String package_code;
    private String nome;
    private String UrlRedirect;
    /**
     * Stays "0" unless setPrice is called, because the constructor never reads a price.
     */
    private String price="0";
    private String Description;
    private String shortDescription;
    private String Fulldescription;
    private ArrayList<itemViaggiImmagine> UrlMedia;

    public itemViaggi(JSONObject mObject) {
        // optString gives the empty string when the key is absent, so package_code is never null
        // after construction.
        package_code=mObject.optString("package_code");
        // nome stays null when hotel_info is missing or not an object, unlike the fields filled by
        // optString.
        if (mObject.optJSONObject("hotel_info")!=null){
            nome=mObject.optJSONObject("hotel_info").optString("name");
        }
        if (mObject.optJSONArray("package_info")!=null){
            // Only element 0 is read and later ones are ignored; an empty or missing array leaves
            // the three description fields null.
            if (mObject.optJSONArray("package_info").length()>0){
                Description=mObject.optJSONArray("package_info").optJSONObject(0).optString("description");
                Fulldescription=mObject.optJSONArray("package_info").optJSONObject(0).optString("included_full");
                shortDescription=mObject.optJSONArray("package_info").optJSONObject(0).optString("included_short");
            }
        }
        // Created before the image lookup, so getUrlMedia returns an empty list, not null, when
        // media or img is absent.
        UrlMedia=new ArrayList<>();
        JSONArray mArray=mObject.optJSONObject("media")!=null?mObject.optJSONObject("media").optJSONArray("img"):null;

        if (mArray != null) {
            for (int i = 0;i<mArray.length();i++){
                UrlMedia.add(new itemViaggiImmagine(mArray.optJSONObject(i)));
            }
        }

    }

    public String getDescription() {
        return Description;
    }

    public String getFulldescription() {
        return Fulldescription;
    }

    public String getNome() {
        return nome;
    }

    public String getPackage_code() {
        return package_code;
    }

    public String getPrice() {
        return price;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public ArrayList<itemViaggiImmagine> getUrlMedia() {
        return UrlMedia;
    }


    public String getUrlRedirect() {
        return UrlRedirect;
    }

    public void setPackage_code(String package_code) {
        this.package_code = package_code;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUrlRedirect(String urlRedirect) {
        UrlRedirect = urlRedirect;
    }
}
