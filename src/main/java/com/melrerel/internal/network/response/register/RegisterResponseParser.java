/*
 * Connects registration handling to the generic parser contract by passing each network response's
 * body text to a new RegisterResponse, so malformed JSON reaches the caller as JSONException.
 */
package com.melrerel.internal.network.response.register;

import com.melrerel.internal.network.NetworkResponse;
import com.melrerel.internal.network.response.ResponseParser;
import com.melrerel.internal.network.response.common.ResponseData;

import org.json.JSONException;

public class RegisterResponseParser implements ResponseParser<RegisterPayload> {

    @Override
    public ResponseData<RegisterPayload> createParser(NetworkResponse response) throws JSONException {
        return new RegisterResponse(response.getBody());
    }
}
