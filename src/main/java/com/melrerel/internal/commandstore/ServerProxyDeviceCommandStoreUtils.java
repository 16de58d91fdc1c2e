/*
 * Handles server replies for device commands according to the command's kind. For GetAlias and
 * GetCustomAttributes it parses payload.get from the JSON body, stores the values on the command
 * and passes them to the caller's callback. For a SetAlias type it records the returned dmcUserId
 * in shared preferences and applies the alias and the id to the persisted device snapshot.
 * processCommandErrors sends failures to the same callbacks, or for SetAlias to the global alias
 * error listener.
 */
package com.melrerel.internal.commandstore;

import android.content.Context;

import com.melrerel.AliasErrorCallback;
import com.melrerel.GetAliasCallback;
import com.melrerel.GetCustomAttributesCallback;
import com.melrerel.internal.api.command.GetAlias;
import com.melrerel.internal.api.command.GetCustomAttributes;
import com.melrerel.internal.api.command.SetAlias;
import com.melrerel.internal.api.command.SetDmcUserId;
import com.melrerel.internal.command.Command;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.model.Device;
import com.melrerel.internal.network.NetworkResponse;
import com.melrerel.internal.util.SharedPreferenceUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ServerProxyDeviceCommandStoreUtils {

    private static final Logger devLog = LoggerFactory.getDevLogger();
    private static final String GET_JSON_KEY = "get";
    private static final String ALIAS_JSON_KEY = "alias";
    private static final String PAYLOAD_JSON_KEY = "payload";

    /**
     * Parses the response according to the command kind. A JSONException is logged and the
     * GetAlias or GetCustomAttributes error callback gets its message.
     */
    static void processCommands (Context context, NetworkResponse response, Command commandCopy, DevicePersistentSnapshot persistentSnapshot, GetAliasCallback callback, GetCustomAttributesCallback getCustomAttributesCallback) {
        // The three checks are separate ifs, so a command that matches more than one kind is
        // handled by each of them.
        if (commandCopy instanceof GetAlias) {

            try {

                JSONObject js = new JSONObject(response.getBody());

                // A missing or JSON-null payload or get object returns quietly, and no callback is
                // invoked.
                if (!js.isNull(PAYLOAD_JSON_KEY)) {
                    JSONObject payloadRoot = js.getJSONObject(PAYLOAD_JSON_KEY);
                    if (!payloadRoot.isNull(GET_JSON_KEY)) {
                        JSONObject getObject = payloadRoot.getJSONObject(GET_JSON_KEY);
                        // getString throws JSONException when the alias key is absent, and the
                        // catch below passes that to onError.
                        String alias = getObject.getString(ALIAS_JSON_KEY);
                        ((GetAlias) commandCopy).setAlias(alias);
                        if (callback != null) {
                            callback.onSuccess(alias);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                devLog.e(e);
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }

        }

        if (commandCopy instanceof GetCustomAttributes) {

            try {

                JSONObject js = new JSONObject(response.getBody());

                if (!js.isNull(PAYLOAD_JSON_KEY)) {
                    JSONObject payloadRoot = js.getJSONObject(PAYLOAD_JSON_KEY);
                    if (!payloadRoot.isNull(GET_JSON_KEY)) {

                        JSONObject getObject = payloadRoot.getJSONObject(GET_JSON_KEY);
                        Iterator<String> keys = getObject.keys();
                        Map<String, String> resultMap = new LinkedHashMap<>();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // Values are read with getString. For example, get {"a":"1","b":"x"}
                            // yields a→1, b→x in the order the keys are iterated.
                            resultMap.put(key, getObject.getString(key));
                        }
                        // An empty get object still reports an empty map to the callback, but the
                        // command keeps whatever attributes it had before.
                        if (!resultMap.isEmpty()) {
                            ((GetCustomAttributes) commandCopy).setCustomAttributes(resultMap);
                        }
                        if (getCustomAttributesCallback != null) {
                            getCustomAttributesCallback.onSuccess(resultMap);
                        }


                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                devLog.e(e);
                if (getCustomAttributesCallback != null) {
                    getCustomAttributesCallback.onError(e.getMessage());
                }
            }
        }

        // Matches on the type string rather than instanceof, so any command reporting the SetAlias
        // type enters this block; only an actual SetAlias instance updates the stored alias.
        if (commandCopy.getCommandTypeForError().equals("SetAlias")) {

            try {

                JSONObject js = new JSONObject(response.getBody());

                if (!js.isNull(PAYLOAD_JSON_KEY)) {

                    JSONObject payloadRoot = js.getJSONObject(PAYLOAD_JSON_KEY);
                    if (!payloadRoot.isNull("dmcUserId")) {

                        // A non-string dmcUserId raises ClassCastException here, which the
                        // JSONException handler below does not catch.
                        String dmcID = (String) payloadRoot.get("dmcUserId");
                        SharedPreferenceUtil spUtils = SharedPreferenceUtil.getInstance();

                        // An empty id is not stored as the current id, but it is still written
                        // into the device info map below.
                        if (!dmcID.equals("")) {
                            spUtils.setDmcID(dmcID);
                        }

                        Map<String, String> infoMap = spUtils.getDMCDeviceInfoMapfromSP();
                        infoMap.put("dmcUserId", dmcID);
                        spUtils.saveDMCDeviceInfoSPfromMap(infoMap);

                        if (commandCopy instanceof SetAlias) {
                            spUtils.setAlias(((SetAlias) commandCopy).alias);
                            // For a SetAlias instance, the command is applied to the snapshot both
                            // here and again after the dmcUserId update.
                            persistentSnapshot.applyCommand(commandCopy);
                        }

                        // SetDmcUserId is first applied to a snapshot copy, and its return value
                        // is unused; it is then applied through the store so that the change is
                        // persisted.
                        Device device = persistentSnapshot.getSnapshot();
                        SetDmcUserId setDmcUserId = new SetDmcUserId(dmcID);
                        setDmcUserId.apply(device);

                        persistentSnapshot.applyCommand(setDmcUserId);
                        persistentSnapshot.applyCommand(commandCopy);

                    }
                }
            } catch (JSONException e) {
                // Parse failures in the SetAlias branch are only logged, and no callback is
                // notified.
                e.printStackTrace();
                devLog.e(e);
            }

        }

    }

    /**
     * Passes the exception message to whichever callback matches the command kind; a null callback
     * is skipped.
     */
    static void processCommandErrors(Exception e, Command<Device> commandCopy, GetAliasCallback callback, GetCustomAttributesCallback getCustomAttributesCallback) {

        if (commandCopy instanceof GetAlias) {

            if (callback != null) {
                callback.onError(e.getMessage());
            }
        }
        if (commandCopy instanceof GetCustomAttributes) {

            if (getCustomAttributesCallback != null) {
                getCustomAttributesCallback.onError(e.getMessage());
            }
        }

        if (commandCopy.getCommandTypeForError().equals("SetAlias")) {

            // When a global alias error listener is registered, it receives the message tagged
            // SetAlias, and AliasErrorCallback.unsubscribe is called afterwards.
            if (AliasErrorCallback.getAliasErrorListener() != null) {
                AliasErrorCallback callbackError = AliasErrorCallback.getAliasErrorListener();
                callbackError.onAliasErrorEvent("SetAlias",e.getMessage());
                AliasErrorCallback.unsubscribe();
            }

        }

    }
}
