// Stand-in for the Emarsys SDK facade (a marketing and push service): it keeps the configuration,
// the contact and the push token in memory and sends nothing.
package com.emarsys;

import com.emarsys.config.EmarsysConfig;
import com.emarsys.core.api.result.CompletionListener;
import com.emarsys.mobileengage.api.event.EventHandler;

public class Emarsys {
    private static EmarsysConfig config;
    private static Integer contactFieldId;
    private static String contactFieldValue;
    private static final Push push = new Push();
    private static final InApp inApp = new InApp();

    public static void setup(EmarsysConfig emarsysConfig) {
        config = emarsysConfig;
    }

    public static Push getPush() {
        return push;
    }

    public static InApp getInApp() {
        return inApp;
    }

    public static void setContact(int fieldId, String fieldValue, CompletionListener listener) {
        contactFieldId = fieldId;
        contactFieldValue = fieldValue;
        // The listener is called at once with success; the Emarsys SDK calls it only after its
        // contact request to the server has finished.
        if (listener != null) listener.onCompleted(null);
    }

    public static void clearContact() {
        clearContact(null);
    }

    public static void clearContact(CompletionListener listener) {
        contactFieldId = null;
        contactFieldValue = null;
        if (listener != null) listener.onCompleted(null);
    }

    public static class Push {
        private String pushToken;
        private EventHandler notificationEventHandler;

        public void setPushToken(String token) {
            pushToken = token;
        }

        public void setNotificationEventHandler(EventHandler handler) {
            notificationEventHandler = handler;
        }
    }

    public static class InApp {
        private EventHandler eventHandler;

        public void setEventHandler(EventHandler handler) {
            eventHandler = handler;
        }
    }
}
