/*
 * A command that writes the given id under "dmcUserId" in the device's DMC attributes; as a
 * NoNetworkOpCommand it changes local state only.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.command.NoNetworkOpCommand;
import com.melrerel.internal.model.Device;

/** Stores the DMC user id the server gave this device. */
public class SetDmcUserId extends Command<Device> implements NoNetworkOpCommand {
    public static final String NAME = "SetDmcUserId";
    private final String dmcUserId;

    public SetDmcUserId(String dmcUserId) {
        this.dmcUserId = dmcUserId;
    }

    @Override
    public Device apply(Device currentState) {
        // A null state is returned unchanged; otherwise the attribute map is written in place,
        // replacing any earlier id.
        if (currentState != null) currentState.getDmcAttributes().put("dmcUserId", dmcUserId);
        return currentState;
    }

    @Override
    protected String getCommandType() {
        return NAME;
    }
}
