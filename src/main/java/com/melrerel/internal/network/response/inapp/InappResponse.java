/*
 * Nests a raw in-app body inside an object with payload and metadata keys before handing it to the
 * base class, then builds InappPayload from it.
 */
package com.melrerel.internal.network.response.inapp;

import com.melrerel.internal.network.response.common.ResponseData;

import org.json.JSONException;
import org.json.JSONObject;

public class InappResponse extends ResponseData<InappPayload> {
    public InappResponse(String responseBody) throws JSONException {
        super(getJson(responseBody));
    }

    @Override
    protected InappPayload parsePayload(JSONObject payload) {
        return new InappPayload(payload);
    }

    /**
     * The body must be a JSON object or JSONException is thrown; it goes under payload beside a
     * fixed metadata object of error false and statusCode 200, whatever the body holds.
     */
    private static JSONObject getJson(String responseBody) throws JSONException {
        JSONObject metadata = new JSONObject();
        metadata.put("error", false);
        metadata.put("statusCode", 200);
        JSONObject payload = new JSONObject(responseBody);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("payload", payload);
        jsonObject.put("metadata", metadata);
        return jsonObject;
    }
}
