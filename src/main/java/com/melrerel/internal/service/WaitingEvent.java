package com.melrerel.internal.service;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * A call parked until the SDK is initialized; the context is held weakly.
 */
public class WaitingEvent {
    /**
     * Held weakly so a parked call never keeps an activity alive; getContext() returns null once
     * the context has been collected.
     */
    private final WeakReference<Context> context;
    private final String action;
    private final String event;

    public WaitingEvent(Context context, String action, String event) {
        this.context = new WeakReference<>(context);
        this.action = action;
        this.event = event;
    }

    public Context getContext() {
        return context.get();
    }

    public String getAction() {
        return action;
    }

    public String getEvent() {
        return event;
    }
}
