/*
 * Adapts a NetworkResponse for region parsing by passing its body string to RegionsResponse; a
 * malformed body surfaces as JSONException.
 */
package com.melrerel.internal.network.response.region;

import com.melrerel.internal.network.NetworkResponse;
import com.melrerel.internal.network.response.ResponseParser;
import com.melrerel.internal.network.response.common.ResponseData;

import org.json.JSONException;

public class RegionsResponseParser implements ResponseParser<RegionsPayload> {
    @Override
    public ResponseData<RegionsPayload> createParser(NetworkResponse response) throws JSONException {
        return new RegionsResponse(response.getBody());
    }
}
