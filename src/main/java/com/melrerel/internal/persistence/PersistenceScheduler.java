package com.melrerel.internal.persistence;

import com.melrerel.internal.util.NamedThreadsFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs load and save operations one at a time, in the order they were sent, off the caller's thread.
 */
public class PersistenceScheduler {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadsFactory("persistence"));

    public void sendPersistenceMessage(String key, Runnable operation) {
        executor.execute(operation);
    }
}
