/*
 * Adapts a NetworkResponse to device parsing by passing its body string to DeviceResponse, so any
 * JSON error reaches the caller unchanged.
 */
package com.melrerel.internal.network.response.device;

import com.melrerel.internal.network.NetworkResponse;
import com.melrerel.internal.network.response.ResponseParser;
import com.melrerel.internal.network.response.common.ResponseData;

import org.json.JSONException;

public class DeviceResponseParser implements ResponseParser<DevicePayload> {
    @Override
    public ResponseData<DevicePayload> createParser(NetworkResponse response) throws JSONException {
        return new DeviceResponse(response.getBody());
    }
}
