/*
 * Supplies an FcmRender by resolving four inputs and passing them to PushModule.providesFcmReader,
 * which constructs a new FcmRender on each call. get() reads the Context,
 * NotificationCreatorFactory, Configuration and ApplicationLifecycleTracker providers in that
 * order. The static helper then calls the module and rejects a null result. Each get() yields a
 * distinct FcmRender, while the NotificationCreatorFactory inside it is whatever that provider
 * returns.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.lifecycle.ApplicationLifecycleTracker;
import com.melrerel.internal.push.FcmRender;
import com.melrerel.internal.push.NotificationCreatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PushModule_ProvidesFcmReaderFactory implements Factory<FcmRender> {
    private final PushModule module;
    private final Provider<Context> contextProvider;
    private final Provider<NotificationCreatorFactory> notificationCreatorFactoryProvider;
    private final Provider<Configuration> configurationProvider;
    /**
     * None of the four providers is queried until get(); the constructor only stores them.
     */
    private final Provider<ApplicationLifecycleTracker> applicationLifecycleTrackerProvider;

    public PushModule_ProvidesFcmReaderFactory(PushModule instance, Provider<Context> provider, Provider<NotificationCreatorFactory> provider2, Provider<Configuration> provider3, Provider<ApplicationLifecycleTracker> provider4) {
        this.module = instance;
        this.contextProvider = provider;
        this.notificationCreatorFactoryProvider = provider2;
        this.configurationProvider = provider3;
        this.applicationLifecycleTrackerProvider = provider4;
    }

    @Override
    public FcmRender get() {
        // Argument order must match the parameter order of providesFcmReader. All four types
        // differ, so a mismatch fails to compile rather than silently swapping values.
        return providesFcmReader(this.module, this.contextProvider.get(), this.notificationCreatorFactoryProvider.get(), this.configurationProvider.get(), this.applicationLifecycleTrackerProvider.get());
    }

    public static PushModule_ProvidesFcmReaderFactory create(PushModule instance, javax.inject.Provider<Context> provider, javax.inject.Provider<NotificationCreatorFactory> provider2, javax.inject.Provider<Configuration> provider3, javax.inject.Provider<ApplicationLifecycleTracker> provider4) {
        // Wraps each javax.inject provider with Providers.asDaggerProvider, in the same order as
        // the constructor parameters.
        return new PushModule_ProvidesFcmReaderFactory(instance, Providers.asDaggerProvider(provider), Providers.asDaggerProvider(provider2), Providers.asDaggerProvider(provider3), Providers.asDaggerProvider(provider4));
    }

    public static PushModule_ProvidesFcmReaderFactory create(PushModule instance, Provider<Context> provider, Provider<NotificationCreatorFactory> provider2, Provider<Configuration> provider3, Provider<ApplicationLifecycleTracker> provider4) {
        return new PushModule_ProvidesFcmReaderFactory(instance, provider, provider2, provider3, provider4);
    }

    public static FcmRender providesFcmReader(PushModule instance, Context context, NotificationCreatorFactory notificationCreatorFactory, Configuration configuration, ApplicationLifecycleTracker applicationLifecycleTracker) {
        // Turns a null from providesFcmReader into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesFcmReader(context, notificationCreatorFactory, configuration, applicationLifecycleTracker));
    }
}
