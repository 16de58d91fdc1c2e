/*
 * Turns an in-app payload JSON object into web and native message lists via Gson, stamping each
 * message with the response-level event identifiers.
 */
package com.melrerel.internal.network.response.inapp;

import com.melrerel.internal.inapp.model.InAppMessage;
import com.melrerel.internal.inapp.nativemodel.Message;
import com.melrerel.internal.inapp.nativemodel.NativeInAppResponse;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class InappPayload {
    private String eventId;
    private String eventKey;
    private List<InAppMessage> webMessages;
    private List<Message> nativeMessages;

    /**
     * A null payload leaves every field null; the list getters then return empty lists while
     * getEventId and getEventKey return null.
     */
    public InappPayload(JSONObject payload) {
        if (payload != null) {
            Gson gson = new Gson();
            NativeInAppResponse response = gson.fromJson(payload.toString(), NativeInAppResponse.class);
            eventId = response.getEventId();
            eventKey = response.getEventKey();
            webMessages = response.getWebMessages();
            nativeMessages = response.getNativeMessages();
            // Gson leaves absent lists null, so each list is checked before stamping; every web
            // message gets both the shared event id and key.
            if (webMessages != null) {
                for (InAppMessage msg : webMessages) {
                    msg.setEvent_id(eventId);
                    msg.setEvent_key(eventKey);
                }
            }

            if (nativeMessages != null) {
                for (Message msg : nativeMessages) {
                    // Native messages only carry the event id; the event key is not copied to
                    // them.
                    msg.setEventId(eventId);
                }
            }
        }
    }

    public List<InAppMessage> getWebMessages() {
        return webMessages != null ? webMessages : Collections.emptyList();
    }

    public List<Message> getNativeMessages() {
        return nativeMessages != null ? nativeMessages : Collections.emptyList();
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventKey() {
        return eventKey;
    }
}
