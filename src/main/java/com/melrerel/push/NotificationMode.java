package com.melrerel.push;

/**
 * When the SDK posts a system notification for an incoming push.
 */
public enum NotificationMode {
    /**
     * No system notification while the app is in the foreground.
     */
    BACKGROUND_ONLY,
    BACKGROUND_AND_FOREGROUND
}
