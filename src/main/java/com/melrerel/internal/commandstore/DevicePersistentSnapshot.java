/*
 * Binds the generic persistent snapshot store to the Device model, passing Device.class so stored
 * state is read back as a Device.
 */
package com.melrerel.internal.commandstore;

import com.melrerel.internal.model.Device;
import com.melrerel.internal.persistence.Persistence;

/** The persisted state of this device. */
public class DevicePersistentSnapshot extends PersistentSnapshotCommandStore<Device> {
    public DevicePersistentSnapshot(Persistence persistence, String persistenceKey) {
        super(persistence, persistenceKey, Device.class);
    }
}
