package com.melrerel.internal.network.response.common;

import com.melrerel.internal.network.NetworkResponse;
import com.melrerel.internal.network.response.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Function;

/** Parses the envelope and builds the payload with the given constructor. */
public class JsonPayloadParser<T> implements ResponseParser<T> {
    private final Function<JSONObject, T> payloadFactory;

    public JsonPayloadParser(Function<JSONObject, T> payloadFactory) {
        this.payloadFactory = payloadFactory;
    }

    @Override
    public ResponseData<T> createParser(NetworkResponse response) throws JSONException {
        return new ResponseData<T>(new JSONObject(response.getBody())) {
            @Override
            protected T parsePayload(JSONObject payload) {
                return payloadFactory.apply(payload);
            }
        };
    }
}
