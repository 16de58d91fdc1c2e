/*
 * Three named registration states; the enum carries no fields or behaviour.
 */
package com.melrerel.internal.device;

public enum RegistrationState {
    UNCHANGED, CHANNEL_UPDATED, FRESH_INSTALL
}
