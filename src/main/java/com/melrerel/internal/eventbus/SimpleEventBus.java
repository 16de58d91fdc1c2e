package com.melrerel.internal.eventbus;

import javax.inject.Inject;

/**
 * The injectable bus: posts to the process-wide DefaultEventBus, where the service adapter listens.
 */
public class SimpleEventBus implements EventBus {
    /**
     * Holds no state, so any number of instances reach the same process-wide bus.
     */
    @Inject
    public SimpleEventBus() {
    }

    @Override
    public <T> void postEvent(String id, T data) {
        // Delegates to the singleton; nothing is queued here.
        DefaultEventBus.getInstance().postEvent(id, data);
    }

    @Override
    public void postException(String id, Exception exception) {
        DefaultEventBus.getInstance().postException(id, exception);
    }
}
