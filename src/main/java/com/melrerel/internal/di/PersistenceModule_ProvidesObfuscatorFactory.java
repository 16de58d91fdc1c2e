package com.melrerel.internal.di;

import com.melrerel.internal.persistence.Obfuscator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersistenceModule_ProvidesObfuscatorFactory implements Factory<Obfuscator<String>> {
    private final PersistenceModule module;

    public PersistenceModule_ProvidesObfuscatorFactory(PersistenceModule instance) {
        this.module = instance;
    }

    @Override
    public Obfuscator<String> get() {
        return providesObfuscator(this.module);
    }

    public static PersistenceModule_ProvidesObfuscatorFactory create(PersistenceModule instance) {
        return new PersistenceModule_ProvidesObfuscatorFactory(instance);
    }

    public static Obfuscator<String> providesObfuscator(PersistenceModule instance) {
        // Throws a NullPointerException when the module method returns null, so injection sites
        // never see null.
        return Preconditions.checkNotNullFromProvides(instance.providesObfuscator());
    }
}
