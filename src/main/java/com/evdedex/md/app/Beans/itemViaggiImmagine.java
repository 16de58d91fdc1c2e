/*
 * Holds the thumbnail and full-size image URLs taken from the "thumb" and "full" keys of one media
 * element; optString stores the empty string for a missing key.
 */
package com.evdedex.md.app.Beans;

import java.io.Serializable;

import org.json.JSONObject;

public class itemViaggiImmagine implements Serializable {
    private String urlThumb, fullImage;

    public itemViaggiImmagine(JSONObject item) {
        this.urlThumb = item.optString("thumb");
        this.fullImage = item.optString("full");
    }

    public String getFullImage() {
        return fullImage;
    }

    public String getUrlThumb() {
        return urlThumb;
    }
}
