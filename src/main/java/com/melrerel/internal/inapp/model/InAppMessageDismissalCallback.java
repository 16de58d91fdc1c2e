package com.melrerel.internal.inapp.model;

/**
 * Holds a single static listener told when an in-app message is dismissed, so the next queued
 * message can be shown.
 */
public class InAppMessageDismissalCallback {

    /**
     * This is static, so one listener is shared by every instance. It is null until a listener is
     * added.
     */
    private static onInAppMessageDismissalCallback listener;

    public interface onInAppMessageDismissalCallback {
        void onInAppMessageDismissalCallback(int template_id, String eventId, boolean interrupted);
    }

    /**
     * This returns null when no listener has been added, so callers must check.
     */
    public static onInAppMessageDismissalCallback getInAppMessageDismissalListener() {
        return listener;
    }

    /**
     * Replaces the shared listener for all instances.
     */
    public void addOnInAppMessageDismissalCallback(onInAppMessageDismissalCallback listener2) {
        InAppMessageDismissalCallback.listener = listener2;
    }
}
