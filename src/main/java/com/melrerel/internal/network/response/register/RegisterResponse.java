/*
 * Parses a registration response body as JSON for the shared response base and supplies the hook
 * that turns the JSON it is given into a RegisterPayload.
 */
package com.melrerel.internal.network.response.register;

import com.melrerel.internal.network.response.common.ResponseData;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResponse extends ResponseData<RegisterPayload> {

    public RegisterResponse(String body) throws JSONException {
        super(new JSONObject(body));
    }

    @Override
    public RegisterPayload parsePayload(JSONObject json) {
        return new RegisterPayload(json);
    }

}
