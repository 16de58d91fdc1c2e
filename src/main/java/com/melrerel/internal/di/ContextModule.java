/*
 * Dagger module built around one Context. It provides that context, the Application obtained from
 * it, a new SimpleEventBus, and an SdkLifecycleManager assembled from the lifecycle tracker, the
 * event bus, the update decision engine and persistence. Each binding is a singleton within its
 * component.
 */
package com.melrerel.internal.di;

import android.app.Application;
import android.content.Context;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.eventbus.SimpleEventBus;
import com.melrerel.internal.lifecycle.ApplicationLifecycleTracker;
import com.melrerel.internal.lifecycle.SdkLifecycleManager;
import com.melrerel.internal.lifecycle.UpdatesDecisionEngine;
import com.melrerel.internal.persistence.Persistence;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ContextModule {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context context() {
        return context;
    }

    @Provides
    @Singleton
    public Application providesApplication() {
        // The cast requires the application context to be an Application; otherwise a
        // ClassCastException is thrown when this binding is resolved.
        return (Application) context.getApplicationContext();
    }

    @Provides
    @Singleton
    public EventBus providesEventBus() {
        return new SimpleEventBus();
    }

    @Provides
    @Singleton
    public SdkLifecycleManager providesSdkLifecycleManager(ApplicationLifecycleTracker applicationLifecycleTracker, EventBus eventBus,
                                                           UpdatesDecisionEngine updatesDecisionEngine, Persistence persistence) {
        return new SdkLifecycleManager(applicationLifecycleTracker, eventBus, updatesDecisionEngine, persistence);
    }
}
