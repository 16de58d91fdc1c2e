package com.melrerel.internal.inapp.model;

import java.util.List;

/**
 * Holds a single static inbox listener shared by every instance.
 */
public class InAppInboxCallback {
	
	/**
	 * Creating any instance clears the listener that is already registered.
	 */
	public InAppInboxCallback() {
		super();
		listener = null;
	}
    
	private static onInAppInboxMessagesReceived listener;

	public interface onInAppInboxMessagesReceived {
        void onInAppInboxMessages(List<APXInboxMessage> list);
        void onInAppInboxMessage(APXInboxMessage message);
    }

    public static onInAppInboxMessagesReceived getInAppInboxListener() {
        if (listener != null) {
            return listener;
        } else {
            return null;
        }

    }

    public static void release() {
        listener = null;
    }

    /**
     * Replaces the shared listener for all instances; passing null clears it.
     */
    public void addInAppInboxMessagesReceivedCallback(onInAppInboxMessagesReceived listener2) {
        InAppInboxCallback.listener = listener2;
    }
}
