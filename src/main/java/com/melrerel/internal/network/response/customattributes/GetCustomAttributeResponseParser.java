package com.melrerel.internal.network.response.customattributes;

import com.melrerel.internal.network.response.common.JsonPayloadParser;

public class GetCustomAttributeResponseParser extends JsonPayloadParser<GetCustomAttributePayload> {
    public GetCustomAttributeResponseParser() {
        super(GetCustomAttributePayload::new);
    }
}
