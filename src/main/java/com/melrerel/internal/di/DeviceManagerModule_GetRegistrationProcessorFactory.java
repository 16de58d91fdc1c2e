/*
 * Builds a RegistrationProcessor on each get() by pulling a NetworkRequestFactoryProducer and a
 * NetworkClient from their providers and passing them to
 * DeviceManagerModule.getRegistrationProcessor. The two create overloads accept either
 * javax.inject or dagger.internal providers. The javax form is adapted with
 * Providers.asDaggerProvider, so both reach the same constructor. The class keeps no result: any
 * singleton caching is applied by whatever wraps this factory, and calling get() directly builds a
 * fresh processor each time.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.device.RegistrationProcessor;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeviceManagerModule_GetRegistrationProcessorFactory implements Factory<RegistrationProcessor> {
    private final DeviceManagerModule module;

    private final Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider;

    private final Provider<NetworkClient> networkClientProvider;

    public DeviceManagerModule_GetRegistrationProcessorFactory(DeviceManagerModule module,
                                                               Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider, Provider<NetworkClient> networkClientProvider) {
        this.module = module;
        this.networkRequestFactoryProducerProvider = networkRequestFactoryProducerProvider;
        this.networkClientProvider = networkClientProvider;
    }

    @Override
    public RegistrationProcessor get() {
        // Both providers are resolved at every call rather than at construction, producer first,
        // matching the module method's parameter order.
        return getRegistrationProcessor(module, networkRequestFactoryProducerProvider.get(), networkClientProvider.get());
    }

    public static DeviceManagerModule_GetRegistrationProcessorFactory create(
            DeviceManagerModule module,
            javax.inject.Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider,
            javax.inject.Provider<NetworkClient> networkClientProvider) {
        return new DeviceManagerModule_GetRegistrationProcessorFactory(
                module,
                Providers.asDaggerProvider(networkRequestFactoryProducerProvider),
                Providers.asDaggerProvider(networkClientProvider));
    }

    public static DeviceManagerModule_GetRegistrationProcessorFactory create(
            DeviceManagerModule module,
            Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider, Provider<NetworkClient> networkClientProvider) {
        return new DeviceManagerModule_GetRegistrationProcessorFactory(module, networkRequestFactoryProducerProvider, networkClientProvider);
    }

    public static RegistrationProcessor getRegistrationProcessor(
            DeviceManagerModule instance,
            NetworkRequestFactoryProducer networkRequestFactoryProducer, NetworkClient networkClient) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null processor never reaches a consumer.
        return Preconditions.checkNotNullFromProvides(instance.getRegistrationProcessor(networkRequestFactoryProducer, networkClient));
    }
}
