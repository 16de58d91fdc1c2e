/*
 * Process-wide holder for the latest web and native in-app message lists, created lazily on the
 * first getInstance call.
 */
package com.melrerel.internal.inapp;

import com.melrerel.internal.inapp.model.InAppMessage;
import com.melrerel.internal.inapp.nativemodel.Message;

import java.util.ArrayList;
import java.util.List;

public class InAppTracker {

    private final List<InAppMessage> webMessages = new ArrayList<>();
    private final List<Message> nativeMessages = new ArrayList<>();
    /**
     * Declared volatile so that the double-checked lock in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile InAppTracker instance;

    private InAppTracker(){
    }
    public static InAppTracker getInstance() {
        if(instance == null){
            synchronized (InAppTracker.class){
                if(instance == null){
                    instance = new InAppTracker();
                }
            }
        }
        return instance;
    }
    /**
     * Replaces the contents rather than the list object, so lists already obtained from the
     * getters see the new messages. Null or empty input leaves the list empty.
     */
    public void setWebMessages(List<InAppMessage> newWebMessages) {
        webMessages.clear();
        if(newWebMessages != null && !newWebMessages.isEmpty()) {
            webMessages.addAll(newWebMessages);
        }
    }

    public void setNativeMessages(List<Message> newNativeMessages) {
        nativeMessages.clear();
        if(newNativeMessages != null && !newNativeMessages.isEmpty()) {
            nativeMessages.addAll(newNativeMessages);
        }
    }

    /**
     * Returns the live internal list, not a copy, so changes made by callers change the tracker.
     */
    public List<Message> getNativeMessages() {
        return nativeMessages;
    }

    public List<InAppMessage> getWebMessages() {
        return webMessages;
    }
}
