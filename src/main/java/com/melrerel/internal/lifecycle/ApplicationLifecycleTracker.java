/*
 * Answers whether the app is currently in the foreground.
 */
package com.melrerel.internal.lifecycle;

public interface ApplicationLifecycleTracker {
    boolean isForeground();
}
