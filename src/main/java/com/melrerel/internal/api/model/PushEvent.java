/*
 * An immutable record of one push notification interaction, turned into a "pushEvent" payload when
 * sent through the Statistic command.
 */
package com.melrerel.internal.api.model;

public class PushEvent {
    public final PushEventType type;
    public final long customerId;
    public final long messageId;
    public final long sendoutId;
    public final long userId;
    public final ClickActionType clickAction;
    /**
     * The timestamp is taken when the object is built, in epoch milliseconds, not when it is sent.
     */
    public final long time = System.currentTimeMillis();

    public PushEvent(PushEventType type, long customerId, long messageId, long sendoutId, long userId, ClickActionType clickAction) {
        this.type = type;
        this.customerId = customerId;
        this.messageId = messageId;
        this.sendoutId = sendoutId;
        this.userId = userId;
        this.clickAction = clickAction;
    }
}
