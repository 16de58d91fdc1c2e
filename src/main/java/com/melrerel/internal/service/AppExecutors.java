/*
 * Provides one process-wide set of executors: a pool of four threads for independent work, one
 * named background thread for ordered work, and a Handler on the main looper for UI work. The
 * single instance is built when the class loads, so every caller shares the same threads.
 */
package com.melrerel.internal.service;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class AppExecutors {

    private static final AppExecutors instance = new AppExecutors();

    private final ExecutorService parallelThreadExecutor;
    private final Handler mainExecutor;
    private final ScheduledExecutorService scheduledExecutorService;

    private AppExecutors() {
        ThreadFactory namedThreadFactory = new NamedThreadFactory("single-thread");
        parallelThreadExecutor = Executors.newFixedThreadPool(4);
        mainExecutor = new Handler(Looper.getMainLooper());
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor(namedThreadFactory);
    }

    /**
     * A zero delay on a single-thread scheduler means tasks run one at a time, off the main
     * thread, in the order they were submitted.
     */
    public void runOnSingleThread(Runnable runnable) {
        scheduledExecutorService.schedule(runnable, 0L, TimeUnit.MILLISECONDS);
    }

    public void runOnParallelThread(Runnable runnable) {
        parallelThreadExecutor.execute(runnable);
    }

    /**
     * Queues the runnable on the main looper. It runs later and never inline, even when called
     * from the main thread.
     */
    public void runOnMainThread(Runnable runnable) {
        mainExecutor.post(runnable);
    }

    public static AppExecutors getInstance() {
        return instance;
    }

    public Handler getMainExecutor() {
        return mainExecutor;
    }

    public ScheduledExecutorService getScheduledExecutorService() {
        return scheduledExecutorService;
    }
}
