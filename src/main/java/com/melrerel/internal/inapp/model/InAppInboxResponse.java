package com.melrerel.internal.inapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the inbox answer: the event id and its messages.
 */
public class InAppInboxResponse {
    private String event_id;
    private List<InAppMessage> messages = new ArrayList<>();

    public String getEvent_id() {
        return event_id;
    }

    public List<InAppMessage> getMessages() {
        // Gson stores null when the JSON holds "messages": null, so this getter falls back to a
        // new empty list.
        return messages != null ? messages : new ArrayList<>();
    }
}
