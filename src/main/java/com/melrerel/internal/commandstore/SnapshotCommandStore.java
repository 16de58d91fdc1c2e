/*
 * A store whose state changes only by applying commands, and which returns its current snapshot.
 */
package com.melrerel.internal.commandstore;

import com.melrerel.internal.command.Command;

public interface SnapshotCommandStore<T extends Model> {
    void applyCommand(Command<T> command);

    T getSnapshot();
}
