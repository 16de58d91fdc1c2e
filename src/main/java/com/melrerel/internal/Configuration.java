/*
 * Copies SDK options into flat fields that the rest of the SDK reads, and derives two endpoints
 * from them: baseUrl from the chosen server, falling back to defaultUrl, and cepURL from an
 * explicit option or else from the server choice. The constructor must set serverUrl before
 * baseUrl and baseUrl before cepURL, since each derivation reads the field set just before it.
 */
package com.melrerel.internal;

import android.text.TextUtils;

import com.melrerel.MelrerelOptions;
import com.melrerel.internal.service.MelrerelPlugin;
import com.melrerel.push.NotificationCreator;
import com.melrerel.push.NotificationMode;

import java.util.ArrayList;
import java.util.List;

public class Configuration {public String appId;
    public String tenantId;
    public NotificationMode notificationMode;
    public final NotificationCreator customNotificationCreator;

    private MelrerelOptions.LogLevel userLogLevel;

    public static final String MELREREL_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public String baseUrl;

    public String defaultUrl = "https://charon-test.push-service.example";
    public MelrerelOptions.Server serverUrl = MelrerelOptions.Server.TEST;
    private MelrerelOptions options;

    public String cepURL;

    public final String sdkKey;
    public final List<Class<? extends MelrerelPlugin>> plugins;
    public boolean onStartRemoveNotifications;
    public boolean updateOnStart;

    public Configuration(MelrerelOptions options) {
        this.options = options;
        sdkKey = options.sdkKey;
        userLogLevel = options.logLevel;
        // Plugins are copied into a new list, so later changes to options.plugins do not show
        // here, and a null option list gives an empty list.
        plugins = new ArrayList<>();

        if (options.plugins != null) {
            plugins.addAll(options.plugins);
        }
        this.onStartRemoveNotifications = options.onStartRemoveNotifications;

        customNotificationCreator = options.customNotificationCreator;
        appId = options.appID;
        tenantId = options.tenantID;
        notificationMode = options.notificationMode;
        updateOnStart = options.forceResend;
        serverUrl = options.server;
        baseUrl = getServerUrl();
        cepURL = getCepURL(options);
    }

    private String getCepURL(MelrerelOptions options) {
        if (options.cepURL != null && !options.cepURL.isEmpty()) {
            return options.cepURL;
        } else {
            if(MelrerelOptions.Server.TEST.equals(options.server)||
                    MelrerelOptions.Server.TEST_55.equals(options.server)||
                    MelrerelOptions.Server.TEST_61.equals(options.server)) {
                return "https://jamie-test.push-service.example";
            } else {
                return baseUrl.replace("/charon", "");
            }
        }
    }

    private String getServerUrl() {
        String serverString = serverUrl != null ? serverUrl.getValue() : null;
        // A null server, or one whose value is empty, yields defaultUrl.
        return TextUtils.isEmpty(serverString) ? defaultUrl : serverString;
    }

    public MelrerelOptions getOptions() {
        return options;
    }

    public MelrerelOptions.LogLevel getUserLogLevel() {
        return userLogLevel;
    }
}
