package com.melrerel.internal.network.response.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's envelope: {"payload": {...}, "metadata": {"error": bool, "statusCode": int}}.
 */
public abstract class ResponseData<T> {
    private final T payload;
    private final boolean error;
    private final int statusCode;

    public ResponseData(JSONObject json) throws JSONException {
        JSONObject metadata = json.optJSONObject("metadata");
        error = metadata != null && metadata.optBoolean("error");
        statusCode = metadata != null ? metadata.optInt("statusCode") : 0;
        JSONObject payloadJson = json.optJSONObject("payload");
        payload = parsePayload(payloadJson != null ? payloadJson : new JSONObject());
    }

    protected abstract T parsePayload(JSONObject payload) throws JSONException;

    public T getPayload() {
        return payload;
    }

    public boolean isError() {
        return error;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
