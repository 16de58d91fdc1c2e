/*
 * Tracks pending device commands by numeric id, using an in-memory map for lookup and a list
 * persisted through a PersistentSnapshotCommandStore. Adds and removals are sent to that store as
 * commands, so the map and the list both change inside the store's apply step. Until the store
 * finishes loading, those commands are buffered and the map is not touched. When loading ends, the
 * caller's listener receives the previously persisted list, and a ClearCommand then empties the
 * store.
 */
package com.melrerel.internal.commandstore;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.command.CommandWrapper;
import com.melrerel.internal.model.Device;
import com.melrerel.internal.persistence.Persistence;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceNetworkCommandList {

    /**
     * Only AddCommand.apply and RemoveCommand.apply change this map, so it holds just the commands
     * the store has already applied.
     */
    private Map<Long, Command<Device>> networkRequestMap = new ConcurrentHashMap<>();
    static final String PERSISTENCE_KEY = "NetworkCommandList";
    private PersistentSnapshotCommandStore<ListWrapper> networkCommandList;


    public DeviceNetworkCommandList(Persistence persistence, final PersistentSnapshotCommandStore.LoadListener<LinkedList<Command<Device>>> listener) {
        networkCommandList = new PersistentSnapshotCommandStore<>(persistence, PERSISTENCE_KEY,
                ListWrapper.class, new PersistentSnapshotCommandStore.LoadListener<ListWrapper>() {

            @Override
            public void onPersistedStateLoadingFinished(ListWrapper listWrapper) {
                if (listener != null) {
                    listener.onPersistedStateLoadingFinished(listWrapper != null ? listWrapper.list : null);
                }
                // The store field is still null if persistence reports loading finished
                // synchronously inside the store constructor, before this assignment completes; in
                // that case the clear is skipped.
                if (networkCommandList != null) {
                    networkCommandList.applyCommand(new ClearCommand());
                }
            }
        });
    }

    public void add(long id, Command<Device> command) {
        AddCommand addCommand = new AddCommand(id, command);
        networkCommandList.applyCommand(addCommand);
    }

    /**
     * Reads the command before queueing its removal, and returns null when no applied add exists
     * for the id.
     */
    public synchronized Command<Device> getAndRemove(long id) {
        Command<Device> command = networkRequestMap.get(id);
        RemoveCommand removeCommand = new RemoveCommand(id);
        networkCommandList.applyCommand(removeCommand);
        return command;
    }


    /**
     * The cached state is null when nothing was persisted or loading failed, so each command
     * starts from an empty wrapper in that case.
     */
    private ListWrapper verifyInitialization(ListWrapper listWrapper) {
        return listWrapper != null ? listWrapper : new ListWrapper();
    }

    private class RemoveCommand extends CommandWrapper<ListWrapper> {

        private final long id;

        RemoveCommand(long id) {
            this.id = id;
        }

        @Override
        public ListWrapper apply(ListWrapper curState) {
            ListWrapper listWrapper = verifyInitialization(curState);
            Command<Device> command = networkRequestMap.remove(id);
            // LinkedList.remove matches by equals. For an unknown id the map returns null, and
            // removing null from a list that holds no nulls changes nothing.
            listWrapper.list.remove(command);
            return listWrapper;
        }
    }

    private class ClearCommand extends CommandWrapper<ListWrapper> {
        @Override
        public ListWrapper apply(ListWrapper curState) {
            // Ignores the previous state and replaces it with an empty list.
            return new ListWrapper();
        }
    }

    private class AddCommand extends CommandWrapper<ListWrapper> {

        private final long id;
        private final Command<Device> command;

        AddCommand(long id, Command<Device> command) {
            this.id = id;
            this.command = command;
        }

        @Override
        public ListWrapper apply(ListWrapper curState) {
            ListWrapper listWrapper = verifyInitialization(curState);
            listWrapper.list.add(command);
            networkRequestMap.put(id, command);
            return listWrapper;
        }

    }

    private class ListWrapper implements Model {

        private LinkedList<Command<Device>> list = new LinkedList<>();

        @Override
        public Model copy() {
            ListWrapper listWrapper = new ListWrapper();
            listWrapper.list.addAll(list);
            return listWrapper;
        }
    }
}
