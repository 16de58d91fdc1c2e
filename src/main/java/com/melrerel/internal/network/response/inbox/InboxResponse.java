/*
 * Builds an InboxPayload from a raw inbox body after nesting it in the same payload-and-metadata
 * envelope that InappResponse constructs.
 */
package com.melrerel.internal.network.response.inbox;

import com.melrerel.internal.network.response.common.ResponseData;

import org.json.JSONException;
import org.json.JSONObject;

public class InboxResponse extends ResponseData<InboxPayload> {
    public InboxResponse(String responseBody) throws JSONException {
        super(getJson(responseBody));
    }

    @Override
    protected InboxPayload parsePayload(JSONObject payload) {
        return new InboxPayload(payload);
    }

    /**
     * The body must be a JSON object or JSONException is thrown; metadata is fixed at error false
     * and statusCode 200 whatever the body holds.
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
