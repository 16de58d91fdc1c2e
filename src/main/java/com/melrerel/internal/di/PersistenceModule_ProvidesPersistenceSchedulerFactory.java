/*
 * Supplies the PersistenceScheduler from PersistenceModule.providesPersistenceScheduler, which
 * needs only the module. PersistenceModule_ProvidesPersistenceManagerFactory takes this type as
 * its third input.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.persistence.PersistenceScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersistenceModule_ProvidesPersistenceSchedulerFactory implements Factory<PersistenceScheduler> {
    private final PersistenceModule module;

    public PersistenceModule_ProvidesPersistenceSchedulerFactory(PersistenceModule instance) {
        this.module = instance;
    }

    @Override
    public PersistenceScheduler get() {
        return providesPersistenceScheduler(this.module);
    }

    public static PersistenceModule_ProvidesPersistenceSchedulerFactory create(PersistenceModule instance) {
        return new PersistenceModule_ProvidesPersistenceSchedulerFactory(instance);
    }

    public static PersistenceScheduler providesPersistenceScheduler(PersistenceModule instance) {
        // A null scheduler from the module is reported as a NullPointerException instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.providesPersistenceScheduler());
    }
}
