/*
 * Declares how device-side objects are built for dependency injection. These are a scheduled
 * executor taken from AppExecutors, three processors that each pair a request factory producer
 * with the NetworkClient, a persistent snapshot, and a DeviceManager. The DeviceManager combines
 * the snapshot, the custom-field and registration processors, configuration, context and
 * executors. Every method is scoped @Singleton, so within one component each object is built at
 * most once and the same instance goes to every consumer. Because DeviceManager is built from the
 * snapshot and both processors, those must be buildable before the manager can be provided.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.api.request.MelrerelDeviceRequestFactoryProducer;
import com.melrerel.internal.commandstore.DevicePersistentSnapshot;
import com.melrerel.internal.device.CustomFieldProcessor;
import com.melrerel.internal.device.DeviceIdProducer;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.device.GeofencingProcessor;
import com.melrerel.internal.device.RegistrationProcessor;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.persistence.Persistence;
import com.melrerel.internal.service.AppExecutors;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class DeviceManagerModule {

    @Provides
    @Singleton
    public ScheduledExecutorService providesExecutorService(AppExecutors appExecutors) {
        // No executor is created here; whatever AppExecutors holds is exposed so it can be
        // injected directly as a ScheduledExecutorService.
        return appExecutors.getScheduledExecutorService();
    }

    @Provides
    @Singleton
    public GeofencingProcessor provideGeofencingProcessor(Context context,
                                                          NetworkRequestFactoryProducer networkRequestFactoryProducer,
                                                          NetworkClient networkClient) {
        return new GeofencingProcessor(context, networkRequestFactoryProducer, networkClient);
    }

    /**
     * The DeviceCommandStore qualifier on the snapshot parameter must match the one on
     * providesDevicePersistentSnapshot; without it Dagger would look for an unqualified
     * DevicePersistentSnapshot binding.
     */
    @Provides
    @Singleton
    public DeviceManager providesDeviceManager(Context context,
                                               Configuration deviceConfig,
                                               @Named("DeviceCommandStore") DevicePersistentSnapshot devicePersistentSnapshot,
                                               CustomFieldProcessor setCustomFieldProcessor,
                                               RegistrationProcessor registrationProcessor,
                                               AppExecutors appExecutors) {
        return new DeviceManager(context, deviceConfig, devicePersistentSnapshot, setCustomFieldProcessor, registrationProcessor, appExecutors);
    }

    /**
     * Package-private visibility is enough, since the factory that calls this method is in the
     * same package.
     */
    @Provides
    @Named("DeviceCommandStore")
    @Singleton
    DevicePersistentSnapshot providesDevicePersistentSnapshot(Persistence persistence) {
        // Every call builds a snapshot over the injected Persistence with the same fixed name
        // string.
        return new DevicePersistentSnapshot(persistence, "DeviceRealState");
    }

    @Provides
    @Singleton
    public RegistrationProcessor getRegistrationProcessor(NetworkRequestFactoryProducer networkRequestFactoryProducer,
                                                          NetworkClient networkClient) {
        return new RegistrationProcessor(networkRequestFactoryProducer, networkClient);
    }

    @Provides
    @Singleton
    public CustomFieldProcessor providesSetCustomFieldProcessor(NetworkRequestFactoryProducer networkRequestFactoryProducer,
                                                                NetworkClient networkClient) {

        return new CustomFieldProcessor(networkRequestFactoryProducer, networkClient);
    }


    /**
     * Bound as the concrete MelrerelDeviceRequestFactoryProducer, not as
     * NetworkRequestFactoryProducer, so it does not satisfy parameters of the interface type.
     */
    @Provides
    @Singleton
    public MelrerelDeviceRequestFactoryProducer networkRequestFactoryProducer(Configuration configuration, Context context) {
        // The id is read once when this producer is built and passed as a String into its
        // constructor, so the producer keeps that value.
        String deviceId = DeviceIdProducer.getId(context);

        return new MelrerelDeviceRequestFactoryProducer(configuration.baseUrl, configuration.sdkKey, deviceId);
    }
}
