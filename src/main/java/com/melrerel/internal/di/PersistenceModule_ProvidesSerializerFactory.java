package com.melrerel.internal.di;

import com.melrerel.internal.command.CommandFactory;
import com.melrerel.internal.persistence.Obfuscator;
import com.melrerel.internal.persistence.Serializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PersistenceModule_ProvidesSerializerFactory implements Factory<Serializer<String>> {
    private final PersistenceModule module;
    private final Provider<Obfuscator<String>> obfuscatorProvider;
    /**
     * Both providers are queried on each get(). Whether the same instances come back depends on
     * the providers passed in.
     */
    private final Provider<CommandFactory> commandFactoryProvider;

    public PersistenceModule_ProvidesSerializerFactory(PersistenceModule instance, Provider<Obfuscator<String>> provider, Provider<CommandFactory> provider2) {
        this.module = instance;
        this.obfuscatorProvider = provider;
        this.commandFactoryProvider = provider2;
    }

    @Override
    public Serializer<String> get() {
        return providesSerializer(this.module, this.obfuscatorProvider.get(), this.commandFactoryProvider.get());
    }

    public static PersistenceModule_ProvidesSerializerFactory create(PersistenceModule instance, javax.inject.Provider<Obfuscator<String>> provider, javax.inject.Provider<CommandFactory> provider2) {
        // Wraps each javax.inject provider, so both overloads of create store the same Provider
        // type.
        return new PersistenceModule_ProvidesSerializerFactory(instance, Providers.asDaggerProvider(provider), Providers.asDaggerProvider(provider2));
    }

    public static PersistenceModule_ProvidesSerializerFactory create(PersistenceModule instance, Provider<Obfuscator<String>> provider, Provider<CommandFactory> provider2) {
        return new PersistenceModule_ProvidesSerializerFactory(instance, provider, provider2);
    }

    public static Serializer<String> providesSerializer(PersistenceModule instance, Obfuscator<String> obfuscator, CommandFactory commandFactory) {
        return Preconditions.checkNotNullFromProvides(instance.providesSerializer(obfuscator, commandFactory));
    }
}
