/*
 * Adapts a NetworkResponse to in-app parsing by handing its body string to InappResponse, which
 * throws JSONException if the body is not a JSON object.
 */
package com.melrerel.internal.network.response.inapp;

import com.melrerel.internal.network.NetworkResponse;
import com.melrerel.internal.network.response.ResponseParser;
import com.melrerel.internal.network.response.common.ResponseData;

import org.json.JSONException;

public class InappResponseParser implements ResponseParser<InappPayload> {
    @Override
    public ResponseData<InappPayload> createParser(NetworkResponse response) throws JSONException {
        return new InappResponse(response.getBody());
    }
}
