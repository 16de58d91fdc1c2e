/*
 * Supplies a NetworkRequestFactoryProducer by passing a MelrerelDeviceRequestFactoryProducer to
 * NetworkModule's networkRequestFactoryProducer method. get() takes the dependency from its
 * provider and hands it, with the module, to the static helper. That helper refuses a null result.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.api.request.MelrerelDeviceRequestFactoryProducer;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkModule_NetworkRequestFactoryProducerFactory implements Factory<NetworkRequestFactoryProducer> {
    private final NetworkModule module;
    /**
     * This provider is queried again on every get(). Any reuse of the
     * MelrerelDeviceRequestFactoryProducer therefore depends on the provider passed in, not on
     * this factory.
     */
    private final Provider<MelrerelDeviceRequestFactoryProducer> implProvider;

    public NetworkModule_NetworkRequestFactoryProducerFactory(NetworkModule instance, Provider<MelrerelDeviceRequestFactoryProducer> provider) {
        this.module = instance;
        this.implProvider = provider;
    }

    @Override
    public NetworkRequestFactoryProducer get() {
        return networkRequestFactoryProducer(this.module, this.implProvider.get());
    }

    /**
     * Wraps the javax.inject.Provider with Providers.asDaggerProvider, so both create overloads
     * store the same Provider type.
     */
    public static NetworkModule_NetworkRequestFactoryProducerFactory create(NetworkModule instance, javax.inject.Provider<MelrerelDeviceRequestFactoryProducer> provider) {
        return new NetworkModule_NetworkRequestFactoryProducerFactory(instance, Providers.asDaggerProvider(provider));
    }

    public static NetworkModule_NetworkRequestFactoryProducerFactory create(NetworkModule instance, Provider<MelrerelDeviceRequestFactoryProducer> provider) {
        return new NetworkModule_NetworkRequestFactoryProducerFactory(instance, provider);
    }

    public static NetworkRequestFactoryProducer networkRequestFactoryProducer(NetworkModule instance, MelrerelDeviceRequestFactoryProducer impl) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(instance.networkRequestFactoryProducer(impl));
    }
}
