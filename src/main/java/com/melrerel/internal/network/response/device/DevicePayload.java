package com.melrerel.internal.network.response.device;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The device as the server knows it, under the payload's "get" key. */
public class DevicePayload {
    private final JSONObject get;

    public DevicePayload(JSONObject payload) {
        JSONObject get = payload != null ? payload.optJSONObject("get") : null;
        this.get = get != null ? get : new JSONObject();
    }

    private String value(String key) {
        return get.isNull(key) ? null : get.optString(key);
    }

    public String getAlias() {
        return value("alias");
    }

    public String getDmcUserId() {
        return value("dmcUserId");
    }

    public String getUdidHashed() {
        return value("UDIDHashed");
    }

    public String getPushToken() {
        return value("pushToken");
    }

    public String getPushTokenBk() {
        return value("pushToken_bk");
    }

    public boolean isPushEnabled() {
        return get.optBoolean("pushEnabled");
    }

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = get.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!get.isNull(key)) map.put(key, get.optString(key));
        }
        return map;
    }
}
