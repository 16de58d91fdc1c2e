/*
 * Base for request factories that target the inbox endpoint. create looks up the path for an
 * action type, appends it to the base URL, and passes the URL, event, DMC attributes and the
 * networkable's id to DMCApiNetworkBaseRequestFactory.createRequest. Subclasses supply
 * createNetworkRequest.
 */
package com.melrerel.internal.inapp.api;

import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;
import com.melrerel.internal.network.request.NetworkRequestFactory;

import java.util.Map;

/**
 * Builds POST requests for the inbox messages, in the same form as the in-app requests.
 */
public abstract class InAppInboxNetworkRequestFactory<T extends Networkable> implements NetworkRequestFactory<T> {

    /**
     * Only the "inapp" action type has an entry. Map.of makes this table immutable.
     */
    private static final Map<String, String> URI_SUFFIX = Map.of("inapp", "/api/v5/device/inbox");

    protected final String baseUrl;
    protected final String sdkKey;
    protected final String deviceId;

    public InAppInboxNetworkRequestFactory(String baseUrl, String sdkKey, String deviceId) {
        this.baseUrl = baseUrl;
        this.sdkKey = sdkKey;
        this.deviceId = deviceId;
    }

    public NetworkRequest create(String actionType, Object event, Map<String, String> dmcAttributes, T networkable) {
        return DMCApiNetworkBaseRequestFactory.createRequest(baseUrl + URI_SUFFIX.get(actionType), event, dmcAttributes, networkable.getId());
    }
}
