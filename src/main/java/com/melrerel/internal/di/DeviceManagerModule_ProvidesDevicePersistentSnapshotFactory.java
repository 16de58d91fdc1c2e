/*
 * Builds the DevicePersistentSnapshot from a Persistence provider by calling the module's
 * package-private providesDevicePersistentSnapshot, which is reachable because this class shares
 * the package. The DeviceCommandStore qualifier sits on the module method, not in this class,
 * which only handles construction.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.commandstore.DevicePersistentSnapshot;
import com.melrerel.internal.persistence.Persistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeviceManagerModule_ProvidesDevicePersistentSnapshotFactory
        implements Factory<DevicePersistentSnapshot> {
    private final DeviceManagerModule module;

    private final Provider<Persistence> persistenceProvider;

    public DeviceManagerModule_ProvidesDevicePersistentSnapshotFactory(
            DeviceManagerModule module, Provider<Persistence> persistenceProvider) {
        this.module = module;
        this.persistenceProvider = persistenceProvider;
    }

    @Override
    public DevicePersistentSnapshot get() {
        // Persistence is fetched on every call, and each get() creates a new snapshot object over
        // it.
        return providesDevicePersistentSnapshot(module, persistenceProvider.get());
    }

    public static DeviceManagerModule_ProvidesDevicePersistentSnapshotFactory create(
            DeviceManagerModule module, javax.inject.Provider<Persistence> persistenceProvider) {
        return new DeviceManagerModule_ProvidesDevicePersistentSnapshotFactory(
                module, Providers.asDaggerProvider(persistenceProvider));
    }

    public static DeviceManagerModule_ProvidesDevicePersistentSnapshotFactory create(
            DeviceManagerModule module, Provider<Persistence> persistenceProvider) {
        return new DeviceManagerModule_ProvidesDevicePersistentSnapshotFactory(
                module, persistenceProvider);
    }

    public static DevicePersistentSnapshot providesDevicePersistentSnapshot(
            DeviceManagerModule instance, Persistence persistence) {
        // A null snapshot from the module method becomes a NullPointerException instead of being
        // passed on.
        return Preconditions.checkNotNullFromProvides(
                instance.providesDevicePersistentSnapshot(persistence));
    }
}
