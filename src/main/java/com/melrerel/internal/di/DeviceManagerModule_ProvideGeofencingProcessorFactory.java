/*
 * Builds a GeofencingProcessor from three providers (Context, NetworkRequestFactoryProducer and
 * NetworkClient) by delegating to DeviceManagerModule.provideGeofencingProcessor. The work is
 * split between two methods. get() resolves the dependencies, and the static
 * provideGeofencingProcessor calls the module and enforces a non-null result. The static method
 * can also be called with ready values and no providers at all. The create overloads give one
 * stored field type whichever provider flavour the caller holds.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.device.GeofencingProcessor;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeviceManagerModule_ProvideGeofencingProcessorFactory
        implements Factory<GeofencingProcessor> {
    private final DeviceManagerModule module;

    private final Provider<Context> contextProvider;

    private final Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider;

    private final Provider<NetworkClient> networkClientProvider;

    public DeviceManagerModule_ProvideGeofencingProcessorFactory(
            DeviceManagerModule module,
            Provider<Context> contextProvider,
            Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider,
            Provider<NetworkClient> networkClientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.networkRequestFactoryProducerProvider = networkRequestFactoryProducerProvider;
        this.networkClientProvider = networkClientProvider;
    }

    @Override
    public GeofencingProcessor get() {
        // All three providers are resolved in declaration order on each call and a new processor
        // is built; nothing is cached in this class.
        return provideGeofencingProcessor(
                module,
                contextProvider.get(),
                networkRequestFactoryProducerProvider.get(),
                networkClientProvider.get());
    }

    public static DeviceManagerModule_ProvideGeofencingProcessorFactory create(
            DeviceManagerModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider,
            javax.inject.Provider<NetworkClient> networkClientProvider) {
        // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the fields
        // hold dagger.internal providers whichever overload was used.
        return new DeviceManagerModule_ProvideGeofencingProcessorFactory(
                module,
                Providers.asDaggerProvider(contextProvider),
                Providers.asDaggerProvider(networkRequestFactoryProducerProvider),
                Providers.asDaggerProvider(networkClientProvider));
    }

    public static DeviceManagerModule_ProvideGeofencingProcessorFactory create(
            DeviceManagerModule module,
            Provider<Context> contextProvider,
            Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider,
            Provider<NetworkClient> networkClientProvider) {
        // Stores the given providers as they are; a null provider is not rejected here and only
        // fails when get() calls it.
        return new DeviceManagerModule_ProvideGeofencingProcessorFactory(
                module, contextProvider, networkRequestFactoryProducerProvider, networkClientProvider);
    }

    public static GeofencingProcessor provideGeofencingProcessor(
            DeviceManagerModule instance,
            Context context, NetworkRequestFactoryProducer networkRequestFactoryProducer, NetworkClient networkClient) {
        // The three values are forwarded unchanged to the module. checkNotNullFromProvides rejects
        // a null processor with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                instance.provideGeofencingProcessor(context, networkRequestFactoryProducer, networkClient));
    }
}
