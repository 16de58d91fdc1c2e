/*
 * Reads the "token" string from JSON, and optString leaves it "" when the key is absent.
 */
package com.evdedex.md.app.Beans;

import org.json.JSONObject;

public class TokenEsterno {
    private String Token;

    public TokenEsterno(JSONObject json){
        this.Token= json.optString("token");

    }

    public String getToken() {
        return Token;
    }

}
