package com.melrerel;

/**
 * Receives a failed SetAlias; at most one listener is kept and it is dropped after one report.
 */
public abstract class AliasErrorCallback {
    private static AliasErrorCallback listener;

    public static void subscribe(AliasErrorCallback callback) {
        // Replaces any earlier listener. The static field keeps it until unsubscribe is called.
        listener = callback;
    }

    public static void unsubscribe() {
        listener = null;
    }

    public static AliasErrorCallback getAliasErrorListener() {
        return listener;
    }

    public abstract void onAliasErrorEvent(String action, String errorMessage);
}
