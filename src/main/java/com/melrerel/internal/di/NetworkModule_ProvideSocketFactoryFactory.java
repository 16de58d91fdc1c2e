/*
 * Supplies the SSLSocketFactory built by NetworkModule.provideSocketFactory, which needs nothing
 * but the module. The NetworkClient factory takes this same type as its input.
 */
package com.melrerel.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.SSLSocketFactory;

public final class NetworkModule_ProvideSocketFactoryFactory implements Factory<SSLSocketFactory> {
    private final NetworkModule module;

    public NetworkModule_ProvideSocketFactoryFactory(NetworkModule instance) {
        this.module = instance;
    }

    @Override
    public SSLSocketFactory get() {
        return provideSocketFactory(this.module);
    }

    public static NetworkModule_ProvideSocketFactoryFactory create(NetworkModule instance) {
        return new NetworkModule_ProvideSocketFactoryFactory(instance);
    }

    public static SSLSocketFactory provideSocketFactory(NetworkModule instance) {
        // Fails with a NullPointerException rather than injecting a null socket factory.
        return Preconditions.checkNotNullFromProvides(instance.provideSocketFactory());
    }
}
