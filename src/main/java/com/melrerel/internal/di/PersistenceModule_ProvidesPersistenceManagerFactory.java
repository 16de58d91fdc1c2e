package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.persistence.Persistence;
import com.melrerel.internal.persistence.PersistenceScheduler;
import com.melrerel.internal.persistence.Serializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PersistenceModule_ProvidesPersistenceManagerFactory implements Factory<Persistence> {
    private final PersistenceModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Serializer<String>> serializerProvider;
    /**
     * All three providers are queried on every get(). This factory caches none of their results.
     */
    private final Provider<PersistenceScheduler> schedulerProvider;

    public PersistenceModule_ProvidesPersistenceManagerFactory(PersistenceModule instance, Provider<Context> provider, Provider<Serializer<String>> provider2, Provider<PersistenceScheduler> provider3) {
        this.module = instance;
        this.contextProvider = provider;
        this.serializerProvider = provider2;
        this.schedulerProvider = provider3;
    }

    @Override
    public Persistence get() {
        return providesPersistenceManager(this.module, this.contextProvider.get(), this.serializerProvider.get(), this.schedulerProvider.get());
    }

    public static PersistenceModule_ProvidesPersistenceManagerFactory create(PersistenceModule instance, javax.inject.Provider<Context> provider, javax.inject.Provider<Serializer<String>> provider2, javax.inject.Provider<PersistenceScheduler> provider3) {
        // Wraps each javax.inject provider with Providers.asDaggerProvider, keeping the same
        // argument order as the constructor.
        return new PersistenceModule_ProvidesPersistenceManagerFactory(instance, Providers.asDaggerProvider(provider), Providers.asDaggerProvider(provider2), Providers.asDaggerProvider(provider3));
    }

    public static PersistenceModule_ProvidesPersistenceManagerFactory create(PersistenceModule instance, Provider<Context> provider, Provider<Serializer<String>> provider2, Provider<PersistenceScheduler> provider3) {
        return new PersistenceModule_ProvidesPersistenceManagerFactory(instance, provider, provider2, provider3);
    }

    public static Persistence providesPersistenceManager(PersistenceModule instance, Context context, Serializer<String> serializer, PersistenceScheduler persistenceScheduler) {
        return Preconditions.checkNotNullFromProvides(instance.providesPersistenceManager(context, serializer, persistenceScheduler));
    }
}
