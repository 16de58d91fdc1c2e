package com.melrerel.internal.api.model;

/** Order matters: a button at position p is reported as values()[p + 1]. */
public enum PushEventType {
    OPEN, BUTTON_1, BUTTON_2, BUTTON_3, DISMISS
}
