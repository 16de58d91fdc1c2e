/*
 * Holds the SDK's core services, which a Dagger component fills in from the given context and
 * configuration. Readiness depends on the device manager. The adapter checks isInitialized before
 * forwarding most calls, and it posts the query-ready key on the event bus once device
 * registration has finished.
 */
package com.melrerel.internal.service;

import android.content.Context;
import android.os.Handler;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.analytics.Analytics;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.di.ConfigurationModule;
import com.melrerel.internal.di.ContextModule;
import com.melrerel.internal.di.DaggerServicesComponent;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.InAppManager;
import com.melrerel.internal.lifecycle.ActivityStartStopTracker;
import com.melrerel.internal.lifecycle.ApplicationLifecycleTracker;
import com.melrerel.internal.lifecycle.SdkLifecycleManager;
import com.melrerel.internal.push.FcmRender;

import javax.inject.Inject;
import javax.inject.Named;

public class MelrerelService {

    /**
     * Event bus key that is posted with true when the service is already initialized at the time a
     * device registration event arrives.
     */
    static final String QUERY_READY_EVENT_KEY = "MelrerelService.queryReady";

    @Inject
    @Named("Main")
    Handler mainExecutor;

    @Inject
    EventBus eventBus;

    @Inject
    DeviceManager deviceManager;

    @Inject
    FcmRender fcmRender;

    @Inject
    @Named("SimpleAnalytics")
    Analytics analytics;

    @Inject
    InAppManager inAppManager;

    @Inject
    @Named("StartStop")
    ActivityStartStopTracker startStopTracker;

    @Inject
    SdkLifecycleManager sdkLifecycleManager;

    @Inject
    ApplicationLifecycleTracker applicationLifecycleTracker;

    /**
     * Injection happens synchronously here, so the injected fields are set by the time the
     * constructor returns.
     */
    public MelrerelService(Context context, Configuration config) {

        ContextModule contextModule = new ContextModule(context);
        ConfigurationModule configurationModule = new ConfigurationModule(config);

        DaggerServicesComponent.builder()
                .contextModule(contextModule)
                .configurationModule(configurationModule)
                .build().inject(this);
    }

    /**
     * The null check covers a device manager that was never set. Otherwise readiness comes from
     * the device manager itself.
     */
    public boolean isInitialized() {
        return deviceManager != null && deviceManager.isInitialized();
    }

}
