package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.command.CommandFactory;
import com.melrerel.internal.persistence.Obfuscator;
import com.melrerel.internal.persistence.Persistence;
import com.melrerel.internal.persistence.PersistenceScheduler;
import com.melrerel.internal.persistence.Serializer;
import com.melrerel.internal.persistence.impl.Base64Obfuscator;
import com.melrerel.internal.persistence.impl.GsonSerializer;
import com.melrerel.internal.persistence.impl.InternalStorageFilePersistence;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/** Files in the app's internal storage, written as obfuscated JSON on one background thread. */
@Module
public class PersistenceModule {
    @Provides
    @Singleton
    public Obfuscator<String> providesObfuscator() {
        return new Base64Obfuscator();
    }

    @Provides
    @Singleton
    public CommandFactory providesCommandFactory() {
        return new CommandFactory();
    }

    @Provides
    @Singleton
    public Serializer<String> providesSerializer(Obfuscator<String> obfuscator, CommandFactory commandFactory) {
        return new GsonSerializer(obfuscator, commandFactory);
    }

    @Provides
    @Singleton
    public PersistenceScheduler providesPersistenceScheduler() {
        return new PersistenceScheduler();
    }

    @Provides
    @Singleton
    public Persistence providesPersistenceManager(Context context, Serializer<String> serializer, PersistenceScheduler persistenceScheduler) {
        // The Context must be bound elsewhere in the component, for example by ContextModule,
        // which GeofenceComponent lists alongside this module.
        return new InternalStorageFilePersistence(context, serializer, persistenceScheduler);
    }
}
