/*
 * Parses a regions body directly into JSON, without the envelope that the in-app and inbox
 * responses add, and yields RegionsPayload from it.
 */
package com.melrerel.internal.network.response.region;

import com.melrerel.internal.network.response.common.ResponseData;

import org.json.JSONException;
import org.json.JSONObject;

public class RegionsResponse extends ResponseData<RegionsPayload> {
    public RegionsResponse(String responseBody) throws JSONException {
        super(new JSONObject(responseBody));
    }

    @Override
    protected RegionsPayload parsePayload(JSONObject payload) {
        return new RegionsPayload(payload);
    }
}
