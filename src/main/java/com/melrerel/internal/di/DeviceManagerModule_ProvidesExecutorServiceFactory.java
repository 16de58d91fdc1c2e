/*
 * Exposes the ScheduledExecutorService held by AppExecutors as a binding of its own. get() fetches
 * AppExecutors, and the static helper asks the module to read the executor from it. No executor is
 * created here; the result is whatever AppExecutors.getScheduledExecutorService returns.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.service.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.concurrent.ScheduledExecutorService;

public final class DeviceManagerModule_ProvidesExecutorServiceFactory
        implements Factory<ScheduledExecutorService> {
    private final DeviceManagerModule module;

    private final Provider<AppExecutors> appExecutorsProvider;

    public DeviceManagerModule_ProvidesExecutorServiceFactory(
            DeviceManagerModule module, Provider<AppExecutors> appExecutorsProvider) {
        this.module = module;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    @Override
    public ScheduledExecutorService get() {
        // AppExecutors is resolved at each call rather than captured when the factory is built.
        return providesExecutorService(module, appExecutorsProvider.get());
    }

    public static DeviceManagerModule_ProvidesExecutorServiceFactory create(
            DeviceManagerModule module, javax.inject.Provider<AppExecutors> appExecutorsProvider) {
        return new DeviceManagerModule_ProvidesExecutorServiceFactory(
                module, Providers.asDaggerProvider(appExecutorsProvider));
    }

    public static DeviceManagerModule_ProvidesExecutorServiceFactory create(
            DeviceManagerModule module, Provider<AppExecutors> appExecutorsProvider) {
        return new DeviceManagerModule_ProvidesExecutorServiceFactory(module, appExecutorsProvider);
    }

    public static ScheduledExecutorService providesExecutorService(
            DeviceManagerModule instance, AppExecutors appExecutors) {
        // If AppExecutors hands back a null executor, checkNotNullFromProvides throws a
        // NullPointerException here instead of injecting null.
        return Preconditions.checkNotNullFromProvides(instance.providesExecutorService(appExecutors));
    }
}
