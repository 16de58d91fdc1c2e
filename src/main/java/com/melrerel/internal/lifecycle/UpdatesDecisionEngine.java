/*
 * Decides from the last update time whether another update is due.
 */
package com.melrerel.internal.lifecycle;

public interface UpdatesDecisionEngine {
    boolean isUpdateNeeded(long lastUpdateMillis);
}
