/*
 * The action a notification tap or button performs, carried in each push event.
 */
package com.melrerel.internal.api.model;

public enum ClickActionType {
    LAUNCH_APP, DISMISS, OPEN_DEEP_LINK, OPEN_LANDING_PAGE, DIAL_NUMBER, OPEN_STORE
}
