package com.melrerel.internal.network.response.register;

import org.json.JSONObject;

/** The answer to a registration, under the payload's "register" key. */
public class RegisterPayload {
    private final JSONObject register;

    public RegisterPayload(JSONObject payload) {
        register = payload != null ? payload.optJSONObject("register") : null;
    }

    public String getDmcUserId() {
        return register == null || register.isNull("dmcUserId") ? null : register.optString("dmcUserId");
    }
}
