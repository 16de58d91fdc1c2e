/*
 * Turns SDK commands into device API network requests. getNetworkRequestFactory returns one shared
 * DeviceRequestFactory whatever command it is given, and createNetworkRequest checks the command's
 * class in a fixed order to pick an action name and build its JSON payload, falling back to the
 * class's simple name with an empty object. The base factory's create receives the action, the
 * payload and the command itself, and the same base URL, SDK key and device id serve every
 * request.
 */
package com.melrerel.internal.api.request;

import com.melrerel.analytics.Event;
import com.melrerel.internal.api.MelrerelApiNetworkBaseRequestFactory;
import com.melrerel.internal.api.command.AppConfigCommand;
import com.melrerel.internal.api.command.DeviceInfo;
import com.melrerel.internal.api.command.GetAlias;
import com.melrerel.internal.api.command.GetCustomAttributes;
import com.melrerel.internal.api.command.InitDevice;
import com.melrerel.internal.api.command.RegionStatus;
import com.melrerel.internal.api.command.Regions;
import com.melrerel.internal.api.command.SetAttributes;
import com.melrerel.internal.api.command.Statistic;
import com.melrerel.internal.api.command.Tags;
import com.melrerel.internal.api.model.PushEvent;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;
import com.melrerel.internal.network.request.NetworkRequestFactory;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;

/**
 * Device API requests: every command becomes one named action in a PUT to {baseUrl}/api/v3/device.
 * register: the device's fields; get: the keys wanted back; set: key/values; addTags/removeTags:
 * tag list; appConfig; get_regions; region_crossing; pushEvent; event.
 */
public class MelrerelDeviceRequestFactoryProducer implements NetworkRequestFactoryProducer {
    private final DeviceRequestFactory factory;

    public MelrerelDeviceRequestFactoryProducer(String baseUrl, String sdkKey, String deviceId) {
        factory = new DeviceRequestFactory(baseUrl, sdkKey, deviceId);
    }

    /**
     * The cast is unchecked because one factory typed for Networkable serves every T; it holds
     * because createNetworkRequest accepts any Networkable.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends Networkable> NetworkRequestFactory<T> getNetworkRequestFactory(T networkable) {
        return (NetworkRequestFactory<T>) factory;
    }

    static class DeviceRequestFactory extends MelrerelApiNetworkBaseRequestFactory<Networkable> {
        DeviceRequestFactory(String baseUrl, String sdkKey, String deviceId) {
            super(baseUrl, sdkKey, deviceId);
        }

        @Override
        public NetworkRequest createNetworkRequest(Networkable n) {
            // Checks run top to bottom and the first match wins, so a subclass must be tested
            // before its parent; FieldsUpdate, being a SetAttributes, is sent as "set" with its
            // changed fields. Three commands share the "get" action with a JSON array of keys;
            // GetAlias sends a one-element array holding its single key.
            if (n instanceof InitDevice) return create("register", new JSONObject(((InitDevice) n).getFields()), n);
            if (n instanceof DeviceInfo) return create("get", new JSONArray(((DeviceInfo) n).getKeys()), n);
            if (n instanceof GetAlias) return create("get", new JSONArray(Collections.singletonList(((GetAlias) n).getKey())), n);
            if (n instanceof GetCustomAttributes) return create("get", new JSONArray(((GetCustomAttributes) n).getKeys()), n);
            if (n instanceof AppConfigCommand) return create("appConfig", new JSONObject(), n);
            if (n instanceof RegionStatus) return create("region_crossing", new JSONObject(((RegionStatus) n).getKeyValuePairs()), n);
            if (n instanceof SetAttributes) return create("set", new JSONObject(((SetAttributes) n).getKeyValuePairs()), n);
            if (n instanceof Tags) return create(((Tags) n).getAction() == Tags.ActionType.ADD ? "addTags" : "removeTags", new JSONArray(((Tags) n).getTags()), n);
            if (n instanceof Regions) return create("get_regions", new JSONObject(((Regions) n).getKeyValuePairs()), n);
            if (n instanceof Statistic) return create("pushEvent", pushEvent(((Statistic) n).event), n);
            if (n instanceof Event) return create("event", event((Event) n), n);
            // Any other command, for example one of class Foo, goes out as action "Foo" with an
            // empty object.
            return create(n.getClass().getSimpleName(), new JSONObject(), n);
        }

        /**
         * If a put throws, the exception is swallowed and the fields added before it are kept, so
         * the payload can be partial rather than missing.
         */
        private static JSONObject pushEvent(PushEvent e) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", e.type).put("customerId", e.customerId).put("messageId", e.messageId)
                        .put("sendoutId", e.sendoutId).put("userId", e.userId).put("clickAction", e.clickAction).put("time", e.time);
            } catch (Exception ignored) {
            }
            return json;
        }

        private static JSONObject event(Event e) {
            JSONObject json = new JSONObject();
            try {
                // attributes is copied into a nested JSON object, and time is the event's own
                // timestamp, not the sending time.
                json.put("name", e.name).put("attributes", new JSONObject(e.attributes)).put("time", e.time);
            } catch (Exception ignored) {
            }
            return json;
        }
    }
}
