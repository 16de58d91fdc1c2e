/*
 * Outcome codes for an SDK request: done, SDK not set up, rejected value, or key not known.
 */
package com.melrerel;

public enum RequestStatus {
    SUCCESS, NOT_INITIALIZED, INVALID_VALUE, UNKNOWN_KEY
}
