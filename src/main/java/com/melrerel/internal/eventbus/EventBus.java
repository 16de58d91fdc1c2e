/*
 * Contract for posting a typed event or an exception under a string id.
 */
package com.melrerel.internal.eventbus;

public interface EventBus {
    <T> void postEvent(String id, T data);

    void postException(String id, Exception exception);
}
