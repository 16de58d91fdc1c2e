/*
 * Abstract base for in-app request factories. create appends the path for the action type to the
 * base URL and passes it, with the networkable's id, to createRequest. createRequest sets the
 * JSON, app and tenant headers and the POST method, then builds the body. Subclasses supply the
 * NetworkRequestFactory method and can read the base URL, SDK key and device id.
 */
package com.melrerel.internal.inapp.api;

import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;
import com.melrerel.internal.network.RequestMethod;
import com.melrerel.internal.network.impl.NetworkRequestImpl;
import com.melrerel.internal.network.request.NetworkRequestFactory;
import com.melrerel.internal.util.SharedPreferenceUtil;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds POST requests for in-app messages of an event; the action type picks the path. The body
 * holds the event, the request id, the time and the DMC attributes (user_id, device_id, alias).
 */
public abstract class DMCApiNetworkBaseRequestFactory<T extends Networkable> implements NetworkRequestFactory<T> {

    /**
     * Immutable lookup from action type to path; for example, "inapp" sends the request to baseUrl
     * followed by /api/v5/device/inapp.
     */
    private static final Map<String, String> URI_SUFFIX = Map.of(
            "nativeinapp", "/api/v5/device/nativeinapp",
            "inapp", "/api/v5/device/inapp");
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String TENANT_ID = "tenant_id";
    private static final String APP_ID = "app_id";

    protected final String baseUrl;
    protected final String sdkKey;
    protected final String deviceId;

    public DMCApiNetworkBaseRequestFactory(String baseUrl, String sdkKey, String deviceId) {
        this.baseUrl = baseUrl;
        this.sdkKey = sdkKey;
        this.deviceId = deviceId;
    }

    public NetworkRequest create(String actionType, Object event, Map<String, String> dmcAttributes, T networkable) {
        return createRequest(baseUrl + URI_SUFFIX.get(actionType), event, dmcAttributes, networkable.getId());
    }

    static NetworkRequest createRequest(String uri, Object event, Map<String, String> dmcAttributes, String id) {
        NetworkRequestImpl.Builder builder = new NetworkRequestImpl.Builder(uri);
        builder.addHeader(CONTENT_TYPE, "application/json");
        // App and tenant ids are looked up on every request rather than kept in the factory, so a
        // changed stored value applies to the next request.
        builder.addHeader(APP_ID, SharedPreferenceUtil.getInstance().getAppId(""));
        builder.addHeader(TENANT_ID, SharedPreferenceUtil.getInstance().getTenantId(""));
        builder.setMethod(RequestMethod.POST);
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            // Milliseconds since the epoch at the moment the request is built.
            json.put("timestamp", Calendar.getInstance().getTimeInMillis());
            json.put("event", event);
            // Attributes are written after id, timestamp and event, so an attribute with one of
            // those keys replaces that value.
            if (dmcAttributes != null) {
                for (Map.Entry<String, String> entry : dmcAttributes.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            builder.setBody(json.toString());
        } catch (JSONException ignored) {
        }
        return builder.build();
    }
}
