/*
 * Builds a CustomFieldProcessor from a NetworkRequestFactoryProducer and a NetworkClient by
 * delegating to DeviceManagerModule.providesSetCustomFieldProcessor. It has the same shape as the
 * registration processor factory: the same two dependencies, the same two create overloads and the
 * same non-null check on the module's result. get() resolves the providers; the static method can
 * be used with ready values.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.device.CustomFieldProcessor;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeviceManagerModule_ProvidesSetCustomFieldProcessorFactory
        implements Factory<CustomFieldProcessor> {
    private final DeviceManagerModule module;

    /**
     * Typed as the NetworkRequestFactoryProducer interface, matching the module method's parameter
     * type.
     */
    private final Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider;

    private final Provider<NetworkClient> networkClientProvider;

    public DeviceManagerModule_ProvidesSetCustomFieldProcessorFactory(
            DeviceManagerModule module,
            Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider,
            Provider<NetworkClient> networkClientProvider) {
        this.module = module;
        this.networkRequestFactoryProducerProvider = networkRequestFactoryProducerProvider;
        this.networkClientProvider = networkClientProvider;
    }

    @Override
    public CustomFieldProcessor get() {
        // Both providers are queried at every call, producer first, and each call yields a newly
        // constructed processor.
        return providesSetCustomFieldProcessor(
                module, networkRequestFactoryProducerProvider.get(), networkClientProvider.get());
    }

    public static DeviceManagerModule_ProvidesSetCustomFieldProcessorFactory create(
            DeviceManagerModule module,
            javax.inject.Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider,
            javax.inject.Provider<NetworkClient> networkClientProvider) {
        // javax.inject providers are wrapped with Providers.asDaggerProvider before being stored,
        // so both create paths share one constructor.
        return new DeviceManagerModule_ProvidesSetCustomFieldProcessorFactory(
                module,
                Providers.asDaggerProvider(networkRequestFactoryProducerProvider),
                Providers.asDaggerProvider(networkClientProvider));
    }

    public static DeviceManagerModule_ProvidesSetCustomFieldProcessorFactory create(
            DeviceManagerModule module,
            Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider,
            Provider<NetworkClient> networkClientProvider) {
        return new DeviceManagerModule_ProvidesSetCustomFieldProcessorFactory(
                module, networkRequestFactoryProducerProvider, networkClientProvider);
    }

    public static CustomFieldProcessor providesSetCustomFieldProcessor(
            DeviceManagerModule instance,
            NetworkRequestFactoryProducer networkRequestFactoryProducer,
            NetworkClient networkClient) {
        // checkNotNullFromProvides turns a null processor into a NullPointerException at this
        // point.
        return Preconditions.checkNotNullFromProvides(
                instance.providesSetCustomFieldProcessor(
                        networkRequestFactoryProducer, networkClient));
    }
}
