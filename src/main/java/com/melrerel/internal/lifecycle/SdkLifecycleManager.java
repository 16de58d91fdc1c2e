package com.melrerel.internal.lifecycle;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.persistence.Persistence;

/**
 * Holds what the SDK's life cycle depends on: app foreground state, the bus, the update rule and
 * persistence.
 */
public class SdkLifecycleManager {
    private final ApplicationLifecycleTracker lifecycleTracker;
    private final EventBus eventBus;
    private final UpdatesDecisionEngine updatesDecisionEngine;
    private final Persistence persistence;

    /**
     * Arguments are stored as given, without null checks.
     */
    public SdkLifecycleManager(ApplicationLifecycleTracker lifecycleTracker, EventBus eventBus,
                               UpdatesDecisionEngine updatesDecisionEngine, Persistence persistence) {
        this.lifecycleTracker = lifecycleTracker;
        this.eventBus = eventBus;
        this.updatesDecisionEngine = updatesDecisionEngine;
        this.persistence = persistence;
    }
}
