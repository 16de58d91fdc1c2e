package com.melrerel.internal.network.response.common;

import android.text.TextUtils;

import com.melrerel.internal.network.NetworkResponse;
import com.melrerel.internal.network.response.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class EmptyResponseParser implements ResponseParser<EmptyPayload> {
    @Override
    public ResponseData<EmptyPayload> createParser(NetworkResponse response) throws JSONException {
        String body = response.getBody();
        return new ResponseData<EmptyPayload>(new JSONObject(TextUtils.isEmpty(body) ? "{}" : body)) {
            @Override
            protected EmptyPayload parsePayload(JSONObject payload) {
                return new EmptyPayload();
            }
        };
    }
}
