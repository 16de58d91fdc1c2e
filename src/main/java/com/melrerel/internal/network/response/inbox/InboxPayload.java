/*
 * Converts an inbox payload into APXInboxMessage objects: Gson maps the JSON to
 * InAppInboxResponse, and each InAppMessage is copied field by field, with its extras rebuilt as
 * ApxInAppExtras.
 */
package com.melrerel.internal.network.response.inbox;

import com.melrerel.internal.inapp.model.APXInboxMessage;
import com.melrerel.internal.inapp.model.ApxInAppExtras;
import com.melrerel.internal.inapp.model.InAppInboxResponse;
import com.melrerel.internal.inapp.model.InAppMessage;
import com.melrerel.internal.inapp.model.InAppMessageExtras;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class InboxPayload {
    private final String eventId;
    private final List<APXInboxMessage> messages;

    /**
     * With a null payload the response is null, eventId stays null and messages is an empty list
     * rather than null.
     */
    public InboxPayload(JSONObject payload) {
        Gson gson = new Gson();
        InAppInboxResponse response = payload != null ? gson.fromJson(payload.toString(), InAppInboxResponse.class) : null;

        this.eventId = response != null ? response.getEvent_id() : null;
        this.messages = new ArrayList<>();

        List<InAppMessage> inAppMessages = response != null ? response.getMessages() : Collections.emptyList();
        for (InAppMessage msg : inAppMessages) {
            APXInboxMessage apxInboxMessage = new APXInboxMessage();
            // Timestamps become Dates counting milliseconds from the epoch; a missing timestamp
            // leaves the date null instead of producing the epoch itself.
            Date sentDate = msg.getSent_ts() != null ? new Date(msg.getSent_ts()) : null;
            Date expireDate = msg.getExpire_ts() != null ? new Date(msg.getExpire_ts()) : null;
            // Overwriting the message's event id first means setEventId below copies the
            // response-level id, not any id the message had in the JSON.
            msg.setEvent_id(eventId);
            apxInboxMessage.setSentDate(sentDate);
            apxInboxMessage.setExpirationDate(expireDate);
            apxInboxMessage.setContent(msg.getContent());
            apxInboxMessage.setStatus(msg.getStatus());
            apxInboxMessage.setIconUrl(msg.getIcon_url());
            apxInboxMessage.setNativeInApp(msg.isNative());
            apxInboxMessage.setTemplateId(msg.getTemplate_id());
            apxInboxMessage.setSubject(msg.getSubject());
            apxInboxMessage.setSummary(msg.getSummary());
            apxInboxMessage.setEventId(msg.getEvent_id());

            // Extras are copied into a fresh list, so the inbox message shares no extras objects
            // with the source message.
            List<ApxInAppExtras> extras = new ArrayList<>();
            for (InAppMessageExtras extra : msg.getExtras()) {
                ApxInAppExtras apxInAppExtras = new ApxInAppExtras();
                apxInAppExtras.setName(extra.getName());
                apxInAppExtras.setValue(extra.getValue());
                extras.add(apxInAppExtras);
            }
            apxInboxMessage.setExtras(extras);

            messages.add(apxInboxMessage);
        }
    }

    public String getEventId() {
        return eventId;
    }

    public List<APXInboxMessage> getMessages() {
        return messages;
    }
}
