package com.melrerel.internal.api.model;

/** Order matters: a button at position p (from 1) is reported as values()[p + 1], and -1 (none) as OPEN. */
public enum PushEventType {
    /**
     * Sent by name, so renaming a value changes the type the server receives.
     */
    OPEN, DISMISS, BUTTON_1, BUTTON_2, BUTTON_3
}
