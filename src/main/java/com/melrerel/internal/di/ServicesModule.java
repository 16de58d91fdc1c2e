/*
 * Declares the Dagger bindings for the service object, the two lifecycle trackers, the update
 * decision engine and a main-thread Handler. The application lifecycle tracker is built from the
 * tracker bound under the name "StartStop", so Dagger resolves that binding first. Both trackers
 * are also cached in static fields, so once the first one exists every ServicesModule instance
 * hands out that same object.
 */
package com.melrerel.internal.di;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.lifecycle.ActivityLifecycleCallbacksTracker;
import com.melrerel.internal.lifecycle.ActivityStartStopTracker;
import com.melrerel.internal.lifecycle.ApplicationLifecycleTracker;
import com.melrerel.internal.lifecycle.ApplicationLifecycleTrackerImpl;
import com.melrerel.internal.lifecycle.DailyUpdate;
import com.melrerel.internal.lifecycle.UpdatesDecisionEngine;
import com.melrerel.internal.service.MelrerelService;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ServicesModule {

    /**
     * Static and volatile, so a tracker written under the lock is visible to threads that later
     * read the field without locking. Once set, later calls return it and ignore their Application
     * argument.
     */
    private static volatile ActivityStartStopTracker startStopTracker = null;
    private static volatile ApplicationLifecycleTracker applicationLifecycleTracker = null;

    @Provides
    @Singleton
    public MelrerelService provideMelrerelService(Context context, Configuration config) {
        return new MelrerelService(context, config);
    }

    @Provides
    @Singleton @Named("StartStop")
    public ActivityStartStopTracker provideActivityStartStopTracker(Application app) {
        // The volatile field is read once into a local for the fast path. It is read again inside
        // the lock because another thread may have set it between the first check and acquiring
        // the lock.
        ActivityStartStopTracker localInstance = startStopTracker;
        if (localInstance == null) {
            synchronized (this) {
                localInstance = startStopTracker;
                if (localInstance == null) {
                    startStopTracker = localInstance = new ActivityLifecycleCallbacksTracker(app);
                }
            }
        }
        return localInstance;
    }

    @Provides
    @Singleton
    public ApplicationLifecycleTracker provideApplicationLifecycleTracker(@Named("StartStop") ActivityStartStopTracker startStopTracker) {
        ApplicationLifecycleTracker localInstance = applicationLifecycleTracker;
        if (localInstance == null) {
            synchronized (this) {
                localInstance = applicationLifecycleTracker;
                if (localInstance == null) {
                    // Once this is set, later calls return it even if they are passed a different
                    // start/stop tracker.
                    applicationLifecycleTracker = localInstance = new ApplicationLifecycleTrackerImpl(startStopTracker);
                }
            }
        }
        return localInstance;
    }

    @Provides
    @Singleton
    public UpdatesDecisionEngine providesUpdatesDecisionEngine() {
        return new DailyUpdate();
    }

    @Singleton
    @Named("Main")
    @Provides
    public Handler provideMainExecutor() {
        // The Handler is bound to the main thread's Looper, so work posted to it runs on the UI
        // thread.
        return new Handler(Looper.getMainLooper());
    }
}
