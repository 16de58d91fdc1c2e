package com.melrerel.internal.api.command;

import com.melrerel.internal.api.model.PushEvent;
import com.melrerel.internal.command.Command;
import com.melrerel.internal.model.Device;

/** Reports a push event (open, button, dismiss) to the server; changes nothing locally. */
public class Statistic extends Command<Device> {
    public static final String NAME = "Statistic";
    public final PushEvent event;

    public Statistic(PushEvent event) {
        this.event = event;
    }

    /**
     * Returns the state unchanged. The event only goes to the server, as the "pushEvent" action.
     */
    @Override
    public Device apply(Device currentState) {
        return currentState;
    }

    @Override
    protected String getCommandType() {
        return NAME;
    }
}
