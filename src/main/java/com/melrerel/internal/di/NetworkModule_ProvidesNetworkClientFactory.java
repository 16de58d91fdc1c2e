/*
 * Supplies the NetworkClient by passing an SSLSocketFactory to
 * NetworkModule.providesNetworkClient. The socket factory comes from its own provider, and its
 * type matches what NetworkModule_ProvideSocketFactoryFactory supplies. get() resolves the socket
 * factory first, then builds the client, then checks that the client is not null.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.network.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import javax.net.ssl.SSLSocketFactory;

public final class NetworkModule_ProvidesNetworkClientFactory implements Factory<NetworkClient> {
    private final NetworkModule module;
    /**
     * Called once per get(). This factory keeps no reference to the SSLSocketFactory it returns.
     */
    private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

    public NetworkModule_ProvidesNetworkClientFactory(NetworkModule instance, Provider<SSLSocketFactory> provider) {
        this.module = instance;
        this.sslSocketFactoryProvider = provider;
    }

    @Override
    public NetworkClient get() {
        return providesNetworkClient(this.module, this.sslSocketFactoryProvider.get());
    }

    public static NetworkModule_ProvidesNetworkClientFactory create(NetworkModule instance, javax.inject.Provider<SSLSocketFactory> provider) {
        return new NetworkModule_ProvidesNetworkClientFactory(instance, Providers.asDaggerProvider(provider));
    }

    public static NetworkModule_ProvidesNetworkClientFactory create(NetworkModule instance, Provider<SSLSocketFactory> provider) {
        return new NetworkModule_ProvidesNetworkClientFactory(instance, provider);
    }

    public static NetworkClient providesNetworkClient(NetworkModule instance, SSLSocketFactory sslSocketFactory) {
        // Throws a NullPointerException if providesNetworkClient returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesNetworkClient(sslSocketFactory));
    }
}
