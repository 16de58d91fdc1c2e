/*
 * Holds the settings passed to the SDK at start: keys and ids, the target server, log level,
 * notification handling and plugins. compare decides whether a stored copy still matches by
 * checking only sdkKey, appID, tenantID, server and cepURL, so changes to the log level,
 * notification settings or forceResend do not count as a difference.
 */
package com.melrerel;

import com.melrerel.internal.service.MelrerelPlugin;
import com.melrerel.push.NotificationCreator;
import com.melrerel.push.NotificationMode;

import java.util.List;
import java.util.Objects;

/**
 * Settings the app hands to Melrerel.engage. Stored (without plugins and the custom creator) after
 * a successful registration, and compared on the next start.
 */
public class MelrerelOptions {
    public String sdkKey;
    public String appID;
    public String tenantID;
    public String cepURL;
    public Server server;
    public LogLevel logLevel = LogLevel.RELEASE;
    public NotificationMode notificationMode;
    public boolean onStartRemoveNotifications;
    public boolean forceResend;
    /**
     * transient keeps Gson and Java serialization from writing these two fields, so a copy read
     * back from storage has them null.
     */
    public transient NotificationCreator customNotificationCreator;
    public transient List<Class<? extends MelrerelPlugin>> plugins;

    public enum LogLevel {
        RELEASE, DEBUG
    }

    public enum Server {
        L1("https://l1.push-service.example/charon"),
        L2("https://l2.push-service.example/charon"),
        L3("https://l3.push-service.example/charon"),
        EMC("https://emc.push-service.example/charon"),
        TEST("https://charon-test.push-service.example"),
        TEST_55("https://charon-test55.push-service.example"),
        TEST_61("https://charon-test61.push-service.example");

        private final String value;

        Server(String value) {
            this.value = value;
        }

        /** The system property melrerel.server.url, when set, points every server at that address. */
        public String getValue() {
            // With the property unset, L1 and TEST give their own addresses; with it set, both
            // return that same property value.
            return System.getProperty("melrerel.server.url", value);
        }
    }

    public boolean compare(MelrerelOptions other) {
        // server is compared by identity, which is exact for enum constants; the String fields use
        // Objects.equals, so two nulls count as equal.
        return other != null && Objects.equals(sdkKey, other.sdkKey) && Objects.equals(appID, other.appID)
                && Objects.equals(tenantID, other.tenantID) && server == other.server
                && Objects.equals(cepURL, other.cepURL);
    }
}
