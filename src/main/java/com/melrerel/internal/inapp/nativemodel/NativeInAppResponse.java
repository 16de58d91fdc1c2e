/*
 * Holds one in-app response: the event id and key it answers, plus one list of native messages and
 * two lists of web-based InAppMessage entries. Gson fills it through the no-arg constructor, which
 * leaves every list null. A list the JSON omits therefore stays null rather than empty, and
 * callers must check before iterating.
 */
package com.melrerel.internal.inapp.nativemodel;

import com.melrerel.internal.inapp.model.InAppMessage;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NativeInAppResponse implements Serializable {

    @SerializedName("event_id")
    private String eventId ;

    @SerializedName("event_key")
    private String eventKey ;

    @SerializedName("native_messages")
    private List<Message> nativeMessages ;

    @SerializedName("web_messages")
    private List<InAppMessage> webMessages ;

    @Expose
    @SerializedName("messages")
    private List<InAppMessage> messages ;

    public NativeInAppResponse()
    {
        this.nativeMessages = null ;
        this.webMessages = null;
        this.messages = null ;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it are also seen by this
     * object.
     */
    public List<Message> getNativeMessages() {
        return nativeMessages;
    }

    public void setNativeMessages(List<Message> nativeMessages) {
        this.nativeMessages = nativeMessages;
    }

    public List<InAppMessage> getWebMessages() {
        return webMessages;
    }

    public void setWebMessages(List<InAppMessage> webMessages) {
        this.webMessages = webMessages;
    }

    public List<InAppMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<InAppMessage> messages) {
        this.messages = messages;
    }

    public String getEventKey() {
        return eventKey;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

}
