/*
 * Wraps the "token" string of a JSON object; a missing key gives "" through optString.
 */
package com.evdedex.md.Beans;

import org.json.JSONObject;

public class TokenEsterno {
    private String Token;

    public TokenEsterno (JSONObject item){
        this.Token = item.optString("token");
    }

    public String getToken() {
        return Token;
    }
}
