/*
 * Supplies the NotificationCreatorFactory by passing a Context and a Configuration to
 * PushModule.providesNotificationCreatorFactory, which builds a DefaultNotificationCreatorFactory.
 * get() resolves the Context before the Configuration; the static helper then calls the module and
 * rejects a null result. This class calls the module on every get(). The Singleton scope on the
 * module method is what makes the component keep a single instance.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.push.NotificationCreatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PushModule_ProvidesNotificationCreatorFactoryFactory implements Factory<NotificationCreatorFactory> {
    private final PushModule module;
    private final Provider<Context> contextProvider;
    /**
     * Queried on each get(); this class keeps no copy of the Configuration.
     */
    private final Provider<Configuration> configurationProvider;

    public PushModule_ProvidesNotificationCreatorFactoryFactory(PushModule instance, Provider<Context> provider, Provider<Configuration> provider2) {
        this.module = instance;
        this.contextProvider = provider;
        this.configurationProvider = provider2;
    }

    @Override
    public NotificationCreatorFactory get() {
        return providesNotificationCreatorFactory(this.module, this.contextProvider.get(), this.configurationProvider.get());
    }

    public static PushModule_ProvidesNotificationCreatorFactoryFactory create(PushModule instance, javax.inject.Provider<Context> provider, javax.inject.Provider<Configuration> provider2) {
        // Wraps both javax.inject providers so they match the Dagger Provider fields.
        return new PushModule_ProvidesNotificationCreatorFactoryFactory(instance, Providers.asDaggerProvider(provider), Providers.asDaggerProvider(provider2));
    }

    public static PushModule_ProvidesNotificationCreatorFactoryFactory create(PushModule instance, Provider<Context> provider, Provider<Configuration> provider2) {
        return new PushModule_ProvidesNotificationCreatorFactoryFactory(instance, provider, provider2);
    }

    public static NotificationCreatorFactory providesNotificationCreatorFactory(PushModule instance, Context context, Configuration configuration) {
        return Preconditions.checkNotNullFromProvides(instance.providesNotificationCreatorFactory(context, configuration));
    }
}
