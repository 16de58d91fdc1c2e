/*
 * Wraps DeviceManagerModule.networkRequestFactoryProducer so this binding can be built on demand
 * from a Configuration provider and a Context provider. The two create overloads differ only in
 * provider type. javax.inject providers are adapted with Providers.asDaggerProvider before being
 * stored.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.api.request.MelrerelDeviceRequestFactoryProducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for the MelrerelDeviceRequestFactoryProducer binding; each get() calls the module method
 * again, which reads the device id again.
 */
public final class DeviceManagerModule_NetworkRequestFactoryProducerFactory
        implements Factory<MelrerelDeviceRequestFactoryProducer> {
    private final DeviceManagerModule module;

    private final Provider<Configuration> configProvider;

    private final Provider<Context> contextProvider;

    public DeviceManagerModule_NetworkRequestFactoryProducerFactory(
            DeviceManagerModule module,
            Provider<Configuration> configProvider,
            Provider<Context> contextProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public MelrerelDeviceRequestFactoryProducer get() {
        // Configuration is fetched before Context, matching the module method's parameters. Both
        // are fetched fresh at each call, so the producer reflects what those providers return at
        // that moment.
        return networkRequestFactoryProducer(module, configProvider.get(), contextProvider.get());
    }

    public static DeviceManagerModule_NetworkRequestFactoryProducerFactory create(
            DeviceManagerModule module,
            javax.inject.Provider<Configuration> configProvider,
            javax.inject.Provider<Context> contextProvider) {
        return new DeviceManagerModule_NetworkRequestFactoryProducerFactory(
                module,
                Providers.asDaggerProvider(configProvider),
                Providers.asDaggerProvider(contextProvider));
    }

    /**
     * Used when the caller already holds dagger.internal providers, so no adapting step is needed.
     */
    public static DeviceManagerModule_NetworkRequestFactoryProducerFactory create(
            DeviceManagerModule module,
            Provider<Configuration> configProvider,
            Provider<Context> contextProvider) {
        return new DeviceManagerModule_NetworkRequestFactoryProducerFactory(
                module, configProvider, contextProvider);
    }

    public static MelrerelDeviceRequestFactoryProducer networkRequestFactoryProducer(
            DeviceManagerModule instance,
            Configuration config,
            Context context) {
        // A null return from the module method becomes a NullPointerException here rather than
        // reaching consumers.
        return Preconditions.checkNotNullFromProvides(
                instance.networkRequestFactoryProducer(config, context));
    }
}
