/*
 * Parses a device response body straight into JSON and supplies DevicePayload as the payload type;
 * a malformed body makes the constructor throw JSONException.
 */
package com.melrerel.internal.network.response.device;

import com.melrerel.internal.network.response.common.ResponseData;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceResponse extends ResponseData<DevicePayload> {
    public DeviceResponse(String responseBody) throws JSONException {
        super(new JSONObject(responseBody));
    }

    @Override
    protected DevicePayload parsePayload(JSONObject payload) {
        return new DevicePayload(payload);
    }
}
