/*
 * Declares in-app bindings: four request factory producers, each told apart by a @Named qualifier
 * and each holding the device id read when it is built, plus the services and manager built on
 * them. Three producers use config.cepURL and are exposed as the NetworkRequestFactoryProducer
 * interface. The APX producer uses config.baseUrl and the concrete
 * MelrerelDeviceRequestFactoryProducer type. The native, inbox and statistics services each take
 * one named producer, the shared NetworkClient and the singleton DeviceManager. InAppManager then
 * combines DeviceManager with those three services.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.api.request.MelrerelDeviceRequestFactoryProducer;
import com.melrerel.internal.device.DeviceIdProducer;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.InAppInboxEventService;
import com.melrerel.internal.inapp.InAppManager;
import com.melrerel.internal.inapp.NativeInAppEventService;
import com.melrerel.internal.inapp.StatisticsEventService;
import com.melrerel.internal.inapp.api.DMCDeviceRequestFactoryProducer;
import com.melrerel.internal.inapp.api.InAppInboxRequestFactoryProducer;
import com.melrerel.internal.inapp.api.StatisticsRequestFactoryProducer;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.service.AppExecutors;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class InAppModule {

    @Provides
    @Singleton
    @Named("DMCNetworkRequestFactoryProducer")
    public NetworkRequestFactoryProducer dmcNetworkRequestFactoryProducer(Configuration config, final Context context) {
        String deviceId = DeviceIdProducer.getId(context);

        // Of the four producers, only this one also receives the Context itself, besides the id
        // read from it.
        return new DMCDeviceRequestFactoryProducer(context, config.cepURL, config.sdkKey, deviceId);
    }

    /**
     * The qualifier string must match the one on provideInAppInboxService's parameter exactly, or
     * Dagger finds no binding for that parameter.
     */
    @Provides
    @Singleton
    @Named("InAppInboxRequestFactoryProducer")
    public NetworkRequestFactoryProducer inAppInboxRequestFactoryProducer(Configuration config, final Context context) {
        final String deviceId = DeviceIdProducer.getId(context);

        return new InAppInboxRequestFactoryProducer(config.cepURL, config.sdkKey, deviceId);
    }

    @Provides
    @Singleton
    @Named("StatisticsRequestFactoryProducer")
    public NetworkRequestFactoryProducer statisticsRequestFactoryProducer(Configuration config, final Context context) {
        final String deviceId = DeviceIdProducer.getId(context);

        return new StatisticsRequestFactoryProducer(config.cepURL, config.sdkKey, deviceId);
    }


    @Provides
    @Singleton
    public InAppManager providesInAppManager(DeviceManager deviceManager,
                                             InAppInboxEventService inboxService,
                                             StatisticsEventService statisticsEventService,
                                             NativeInAppEventService nativeInAppEventService) {
        // Within one component, InAppManager receives the same DeviceManager and service instances
        // that the other bindings here use, since all are singletons.
        return new InAppManager(deviceManager, inboxService, statisticsEventService, nativeInAppEventService);
    }

    /**
     * The qualifier keeps this key distinct from DeviceManagerModule's unqualified
     * MelrerelDeviceRequestFactoryProducer, so both bindings can exist in one component without a
     * duplicate-binding error.
     */
    @Provides
    @Singleton
    @Named("APXNetworkRequestFactoryProducer")
    public MelrerelDeviceRequestFactoryProducer apxNetworkRequestFactoryProducer(Configuration config, final Context context) {
        String deviceId = DeviceIdProducer.getId(context);

        return new MelrerelDeviceRequestFactoryProducer(config.baseUrl, config.sdkKey, deviceId);
    }

    @Provides
    @Singleton
    public NativeInAppEventService provideNativeInEventAppService(@Named("DMCNetworkRequestFactoryProducer")
                                                                  NetworkRequestFactoryProducer networkRequestFactoryProducer,
                                                                  NetworkClient networkClient,
                                                                  DeviceManager deviceManager,
                                                                  EventBus eventBus,
                                                                  AppExecutors appExecutors) {
        // This is the only service given the DMC-named producer, and it takes the whole
        // AppExecutors rather than single executors.
        return new NativeInAppEventService(networkRequestFactoryProducer, networkClient, deviceManager, eventBus, appExecutors);
    }

    @Provides
    @Singleton
    public InAppInboxEventService provideInAppInboxService(@Named("InAppInboxRequestFactoryProducer") NetworkRequestFactoryProducer networkRequestFactoryProducer, NetworkClient networkClient, AppExecutors appExecutors, DeviceManager deviceManager) {
        // The inbox service receives two executors taken from AppExecutors, the scheduled one and
        // the main one, instead of AppExecutors itself.
        return new InAppInboxEventService(networkRequestFactoryProducer, networkClient, appExecutors.getScheduledExecutorService(), deviceManager, appExecutors.getMainExecutor());
    }

    @Provides
    @Singleton
    public StatisticsEventService provideStatisticsService(@Named("StatisticsRequestFactoryProducer") NetworkRequestFactoryProducer networkRequestFactoryProducer, NetworkClient networkClient, EventBus eventBus, AppExecutors appExecutors, DeviceManager deviceManager) {
        // Unlike the inbox service, statistics gets only the scheduled executor, plus the EventBus
        // for its events.
        return new StatisticsEventService(networkRequestFactoryProducer, networkClient, eventBus, appExecutors.getScheduledExecutorService(), deviceManager);
    }
}
