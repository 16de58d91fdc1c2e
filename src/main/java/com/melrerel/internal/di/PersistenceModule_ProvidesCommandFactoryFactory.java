/*
 * Supplies the CommandFactory from PersistenceModule.providesCommandFactory, which needs only the
 * module. PersistenceModule_ProvidesSerializerFactory takes this type as one of its inputs.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.command.CommandFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersistenceModule_ProvidesCommandFactoryFactory implements Factory<CommandFactory> {
    private final PersistenceModule module;

    public PersistenceModule_ProvidesCommandFactoryFactory(PersistenceModule instance) {
        this.module = instance;
    }

    @Override
    public CommandFactory get() {
        return providesCommandFactory(this.module);
    }

    public static PersistenceModule_ProvidesCommandFactoryFactory create(PersistenceModule instance) {
        return new PersistenceModule_ProvidesCommandFactoryFactory(instance);
    }

    public static CommandFactory providesCommandFactory(PersistenceModule instance) {
        // A null CommandFactory from the module causes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesCommandFactory());
    }
}
