/*
 * Supplies AppExecutors from NetworkModule.provideAppExecutors. The module needs no other
 * bindings, so get() simply calls the static helper.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.service.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAppExecutorsFactory implements Factory<AppExecutors> {
    private final NetworkModule module;

    public NetworkModule_ProvideAppExecutorsFactory(NetworkModule instance) {
        this.module = instance;
    }

    @Override
    public AppExecutors get() {
        return provideAppExecutors(this.module);
    }

    public static NetworkModule_ProvideAppExecutorsFactory create(NetworkModule instance) {
        return new NetworkModule_ProvideAppExecutorsFactory(instance);
    }

    public static AppExecutors provideAppExecutors(NetworkModule instance) {
        // A null from the module method becomes a NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.provideAppExecutors());
    }
}
