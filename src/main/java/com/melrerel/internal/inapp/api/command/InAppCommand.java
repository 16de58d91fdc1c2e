/*
 * Carries a GetInAppMessage request: an event name, an optional action type and a string attribute
 * map. apply puts that map on the given device and returns the same device. The request factories
 * read the event, action type and map when they build the network request.
 */
package com.melrerel.internal.inapp.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.model.Device;

import java.util.HashMap;

public class InAppCommand extends Command<Device> {
    public static final String NAME = "GetInAppMessage";
    public String event;
    /**
     * Stays null until setActionType is called, and InAppEventRequestFactory passes it to create
     * as it is.
     */
    private String actionType;
    private HashMap<String, String> dmcMapAttributes;

    public InAppCommand(String event) {
        this.event = event;
        this.dmcMapAttributes = new HashMap<>();
    }

    public InAppCommand(String event, HashMap<String, String> dmcAttributes) {
        this.event = event;
        this.dmcMapAttributes = dmcAttributes;
    }

    @Override
    public Device apply(Device device) {
        device.setDmcAttributes(this.dmcMapAttributes);
        return device;
    }

    public String getActionType() {
        return actionType;
    }

    @Override
    protected String getCommandType() {
        return "GetInAppMessage";
    }

    public HashMap<String, String> getDmcMapAttributes() {
        return this.dmcMapAttributes;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setDmcMapAttributes(HashMap<String, String> dmcMapAttributes) {
        this.dmcMapAttributes = dmcMapAttributes;
    }
}
