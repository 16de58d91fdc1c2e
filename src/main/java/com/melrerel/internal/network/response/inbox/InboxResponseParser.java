/*
 * Adapts a NetworkResponse for inbox parsing by passing its body string to InboxResponse; JSON
 * errors propagate to the caller unchanged.
 */
package com.melrerel.internal.network.response.inbox;

import com.melrerel.internal.network.NetworkResponse;
import com.melrerel.internal.network.response.ResponseParser;
import com.melrerel.internal.network.response.common.ResponseData;

import org.json.JSONException;

public class InboxResponseParser implements ResponseParser<InboxPayload> {

    @Override
    public ResponseData<InboxPayload> createParser(NetworkResponse response) throws JSONException {
        return new InboxResponse(response.getBody());
    }
}
