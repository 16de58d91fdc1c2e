package com.melrerel.internal.network.response.customattributes;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The requested attributes, under the payload's "get" key. */
public class GetCustomAttributePayload {
    private final Map<String, String> attributes = new HashMap<>();

    public GetCustomAttributePayload(JSONObject payload) {
        JSONObject get = payload != null ? payload.optJSONObject("get") : null;
        if (get == null) return;
        for (Iterator<String> keys = get.keys(); keys.hasNext(); ) {
            String key = keys.next();
            attributes.put(key, get.isNull(key) ? null : get.optString(key));
        }
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
