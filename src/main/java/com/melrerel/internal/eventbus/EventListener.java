/*
 * Callback for one data type T that receives named events, and exceptions with their action.
 */
package com.melrerel.internal.eventbus;

public interface EventListener<T> {
    void onEvent(String name, T data);

    void onException(String action, Exception e);
}
