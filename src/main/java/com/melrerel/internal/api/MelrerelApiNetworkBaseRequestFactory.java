/*
 * Base for request factories that turn a networkable into a PUT against baseUrl plus
 * /api/v3/device, carrying the SDK key header and a JSON content type. The body has a key field
 * with the device id and an actions object holding the send time, the networkable's id as
 * requestId, and the subclass's action under its action name. When the SDK is ready, an alias is
 * added too, except for push opt-in/out commands, and alias changes also carry the old alias and
 * the push token.
 */
package com.melrerel.internal.api;

import com.melrerel.Melrerel;
import com.melrerel.internal.api.command.PushOptInOut;
import com.melrerel.internal.api.command.SetAlias;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;
import com.melrerel.internal.network.RequestMethod;
import com.melrerel.internal.network.impl.NetworkRequestImpl;
import com.melrerel.internal.network.request.NetworkRequestFactory;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MelrerelApiNetworkBaseRequestFactory<T extends Networkable> implements NetworkRequestFactory<T> {
    protected static final String URI_SUFFIX = "/api/v3/device";
    protected static final String PUSH_TOKEN = "pushToken";
    protected static final String DEVICE_UUID_KEY = "key";
    protected static final String UUID_KEY = "requestId";
    protected static final String SDK_KEY_HEADER = "X_KEY";
    protected static final String OLD_ALIAS = "oldAlias";
    protected static final String TIME_KEY = "time";
    protected static final String ALIAS = "alias";
    protected static final String ACTIONS_KEY = "actions";
    private static final String CONTENT_TYPE = "Content-Type";

    private final Logger devLog = LoggerFactory.getDevLogger();

    protected final String sdkKey;
    protected final String deviceId;
    protected final String baseUrl;

    public MelrerelApiNetworkBaseRequestFactory(String baseUrl, String sdkKey, String deviceId) {
        this.baseUrl = baseUrl;
        this.sdkKey = sdkKey;
        this.deviceId = deviceId;
    }

    public NetworkRequest create(String actionName, Object action, T networkable) {
        NetworkRequestImpl.Builder builder = new NetworkRequestImpl.Builder(getMelrerelUri(baseUrl));
        builder.addHeader(SDK_KEY_HEADER, sdkKey);
        builder.addHeader(CONTENT_TYPE, "application/json");
        builder.setMethod(RequestMethod.PUT);
        // The body is null if JSON building failed, and that null is passed on to the builder.
        builder.setBody(createBody(actionName, action, networkable.getId(), networkable));
        return builder.build();
    }

    private String getMelrerelUri(String url) {
        return url + URI_SUFFIX;
    }

    public String createBody(String actionName, Object action, String id, T networkable) {
        String jsonString = null;
        try {
            jsonString = getRequestJson(actionName, action, id, networkable);
        } catch (JSONException e) {
            devLog.e(e);
        }

        return jsonString;
    }

    protected String getRequestJson(String actionName, Object action, String id, T networkable) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject actions = new JSONObject();

        // current time in milliseconds
        String time = getCurrentTime();

        boolean isReadyState = Melrerel.instance().isReady();
        String alias = null;
        if (isReadyState) {
            // Any failure in this block, such as an action that is not a JSONObject, is swallowed;
            // fields already put stay in the body and the request is still built.
            try {
                if (!(networkable instanceof PushOptInOut)) {
                    alias = Melrerel.instance().getAlias();

                    json.put(ALIAS, alias);
                    if (networkable instanceof SetAlias) {
                        // For an alias change the alias comes from the action object, replacing
                        // the current alias put just above, and the push token is written into
                        // that same action before it is nested under actions.
                        json.put(ALIAS, ((JSONObject) action).get(ALIAS));

                        json.put(OLD_ALIAS, ((SetAlias) networkable).oldAlias);
                        ((JSONObject) action).put(PUSH_TOKEN, ((SetAlias) networkable).pushToken);
                    }
                }

            } catch (Exception ignore) {
            }
        }

        actions.put(TIME_KEY, time);

        //put the uuid in the json
        actions.put(UUID_KEY, id);

        actions.put(actionName, action);
        json.put(ACTIONS_KEY, actions);

        json.put(DEVICE_UUID_KEY, deviceId);

        return json.toString();
    }

    private String getCurrentTime() {
        return String.valueOf(Calendar.getInstance().getTimeInMillis());
    }

}
