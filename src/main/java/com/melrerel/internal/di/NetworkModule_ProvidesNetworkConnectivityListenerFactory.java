/*
 * Supplies a NetworkConnectivityListener that NetworkModule builds from an Android Context and the
 * EventBus. get() resolves the Context first and the EventBus second, because Java evaluates
 * arguments left to right. It then passes both, with the module, to the static helper, which
 * rejects a null listener.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkConnectivityListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkModule_ProvidesNetworkConnectivityListenerFactory implements Factory<NetworkConnectivityListener> {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;
    /**
     * Stored as a provider, so the EventBus is looked up each time get() runs, not when the
     * factory is constructed.
     */
    private final Provider<EventBus> eventBusProvider;

    public NetworkModule_ProvidesNetworkConnectivityListenerFactory(NetworkModule instance, Provider<Context> provider, Provider<EventBus> provider2) {
        this.module = instance;
        this.contextProvider = provider;
        this.eventBusProvider = provider2;
    }

    @Override
    public NetworkConnectivityListener get() {
        return providesNetworkConnectivityListener(this.module, this.contextProvider.get(), this.eventBusProvider.get());
    }

    /**
     * Wraps both javax.inject providers with Providers.asDaggerProvider, in the same order they
     * are passed to the constructor.
     */
    public static NetworkModule_ProvidesNetworkConnectivityListenerFactory create(NetworkModule instance, javax.inject.Provider<Context> provider, javax.inject.Provider<EventBus> provider2) {
        return new NetworkModule_ProvidesNetworkConnectivityListenerFactory(instance, Providers.asDaggerProvider(provider), Providers.asDaggerProvider(provider2));
    }

    public static NetworkModule_ProvidesNetworkConnectivityListenerFactory create(NetworkModule instance, Provider<Context> provider, Provider<EventBus> provider2) {
        return new NetworkModule_ProvidesNetworkConnectivityListenerFactory(instance, provider, provider2);
    }

    public static NetworkConnectivityListener providesNetworkConnectivityListener(NetworkModule instance, Context context, EventBus eventBus) {
        return Preconditions.checkNotNullFromProvides(instance.providesNetworkConnectivityListener(context, eventBus));
    }
}
