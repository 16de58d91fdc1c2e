/*
 * Keeps a cached state of type T, loads it from persistence under one key and changes it only by
 * applying commands, saving each result back. Loading starts in the constructor, and
 * InitCommandsBuffer acts as the load callback, queuing any command applied before loading ends.
 * When the load succeeds or fails, the queued commands run in order on the loaded state, which may
 * be null, the result is saved, and later commands are applied directly. A registered listener is
 * cleared as it is called, so it fires once with a copy of the state.
 */
package com.melrerel.internal.commandstore;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.persistence.Persistence;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class PersistentSnapshotCommandStore<T extends Model> implements SnapshotCommandStore<T> {

	private Persistence persistence;
	private final String persistenceKey;
	private Class<T> typeToken;
	private final Logger devLog = LoggerFactory.getDevLogger();
	private SynchronizedModelWrapper<T> cachedStateWrapper = new SynchronizedModelWrapper<>();

	private LoadListener<T> loadListener;
	private final InitCommandsBuffer  commandsBuffer = new InitCommandsBuffer();

	public PersistentSnapshotCommandStore(Persistence persistence,
	                                      String persistenceKey,
	                                      Class<T> typeToken, LoadListener<T> listener) {
		this.persistence = persistence;
		this.persistenceKey = persistenceKey;
		this.typeToken = typeToken;
		this.loadListener = listener;

		loadState();
	}

	public PersistentSnapshotCommandStore(Persistence persistence,
	                                      String persistenceKey,
	                                      Class<T> typeToken) {
		this(persistence, persistenceKey, typeToken, null);
	}

	public void setOnLoadListener(LoadListener<T> listener) {
		this.loadListener = listener;
		if (commandsBuffer.finished()) {
			devLog.d(" persistent command store has already finished when got here");
			notifyListener();
		}
	}

	@Override
	public void applyCommand(Command<T> command) {
		if (addCommandToBufferIfNotFinishedInitialization(command)) { //if initialization already finished
			applyCommandOnState(command);
		}
	}

	/**
	 * The check and the enqueue hold the same lock as run, so a command cannot join the queue
	 * after run has drained it and set finished.
	 */
	private synchronized boolean addCommandToBufferIfNotFinishedInitialization(Command<T> command) {
		boolean alreadyInitialized = commandsBuffer.finished();
		if (!alreadyInitialized) {
			commandsBuffer.addCommand(command);
		}
		return alreadyInitialized;

	}

	private synchronized void applyCommandOnState(Command<T> command) {
		devLog.d("apply", command);
		// The command receives a copy of the cached state; its return value replaces the cache and
		// is then persisted.
		T result = command.apply(cachedStateWrapper.getCopy());
		cachedStateWrapper.set(result);
		save();
	}

	private void notifyListener() {
		LoadListener<T> loadListener = popLoadListener();
		if (loadListener != null) {
			// Called outside the store lock, so the listener can itself apply commands, as
			// DeviceNetworkCommandList does.
			loadListener.onPersistedStateLoadingFinished(getSnapshot());
		}
	}

	private synchronized LoadListener<T> popLoadListener() {
		LoadListener<T> listener = loadListener;
		loadListener = null;
		return listener;
	}

	@Override
	public T getSnapshot() {
		// Returns null when nothing was loaded and no command has produced a state yet.
		return cachedStateWrapper.get() != null ? cachedStateWrapper.getCopy() : null;
	}

	private void loadState() {
		persistence.load(persistenceKey, typeToken, commandsBuffer);
	}

	private void save() {
		T currentState = cachedStateWrapper.get();
		// A null state is not written to persistence.
		if (currentState != null) {
			T state = cachedStateWrapper.getCopy();
			persistence.save(persistenceKey, state);
		}
	}

	@Override
	public String toString() {
		return "PersistentSnapshotCommandStore{" +
				"persistence=" + persistence +
				", persistenceKey='" + persistenceKey + '\'' +
				", typeToken=" + typeToken +
				", cachedStateWrapper=" + cachedStateWrapper +
				", loadListener=" + loadListener +
				", commandsBuffer=" + commandsBuffer +
				'}';
	}

	public interface LoadListener<T> {
		void onPersistedStateLoadingFinished(T state);
	}

	private class InitCommandsBuffer implements Runnable, Persistence.PersistenceLoadListener<T> {

		private Queue<Command<T>> preInitCommandQueue = new ConcurrentLinkedQueue<>();
		private boolean finished = false;


		@Override
		public void onLoadFinished(T state) {
			cachedStateWrapper.set(state);
			run();
		}

		@Override
		public void onLoadFailed(Exception e) {
			devLog.e("Failed loading from persistence", e.getMessage());
			// A failed load still drains the queue, starting from whatever the cache holds.
			run();
		}

		private void addCommand(Command<T> command) {
			preInitCommandQueue.add(command);
		}

		@Override
		public void run() {
			synchronized (PersistentSnapshotCommandStore.this) {
				T m = cachedStateWrapper.get();
				while (!preInitCommandQueue.isEmpty()) {
					// Queued commands receive the cached state itself rather than a copy, and it
					// may be null, so each command must handle a null input.
					m = preInitCommandQueue.poll().apply(m);
				}
				cachedStateWrapper.set(m);
				save();
				finished = true;
			}
			notifyListener();
		}

		private boolean finished() {
			return finished;
		}


	}
}
