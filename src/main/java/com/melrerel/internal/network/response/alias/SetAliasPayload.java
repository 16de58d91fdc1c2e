package com.melrerel.internal.network.response.alias;

import org.json.JSONObject;

public class SetAliasPayload {
    private final String dmcUserId;

    public SetAliasPayload(JSONObject payload) {
        dmcUserId = payload == null || payload.isNull("dmcUserId") ? null : payload.optString("dmcUserId");
    }

    public String getDmcUserId() {
        return dmcUserId;
    }
}
