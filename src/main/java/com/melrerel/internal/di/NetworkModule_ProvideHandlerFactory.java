/*
 * Supplies an android.os.Handler that NetworkModule.provideHandler builds from an AppExecutors
 * instance. get() first resolves AppExecutors through its provider, then passes it with the module
 * to the static helper. That helper refuses a null Handler.
 */
package com.melrerel.internal.di;

import android.os.Handler;

import com.melrerel.internal.service.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkModule_ProvideHandlerFactory implements Factory<Handler> {
    private final NetworkModule module;
    /**
     * Resolved on each get(), so the Handler is built from whatever AppExecutors this provider
     * returns at that moment.
     */
    private final Provider<AppExecutors> appExecutorsProvider;

    public NetworkModule_ProvideHandlerFactory(NetworkModule instance, Provider<AppExecutors> provider) {
        this.module = instance;
        this.appExecutorsProvider = provider;
    }

    @Override
    public Handler get() {
        return provideHandler(this.module, this.appExecutorsProvider.get());
    }

    /**
     * Wraps a javax.inject.Provider in Dagger's Provider type before storing it.
     */
    public static NetworkModule_ProvideHandlerFactory create(NetworkModule instance, javax.inject.Provider<AppExecutors> provider) {
        return new NetworkModule_ProvideHandlerFactory(instance, Providers.asDaggerProvider(provider));
    }

    public static NetworkModule_ProvideHandlerFactory create(NetworkModule instance, Provider<AppExecutors> provider) {
        return new NetworkModule_ProvideHandlerFactory(instance, provider);
    }

    public static Handler provideHandler(NetworkModule instance, AppExecutors appExecutors) {
        // Throws a NullPointerException if provideHandler returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideHandler(appExecutors));
    }
}
