/*
 * Carries a SendInAppStatistics request holding an InAppStatistics object and a string attribute
 * map. apply puts the map on the given device and returns that same device.
 * StatisticsEventRequestFactory reads both fields to build the request.
 */
package com.melrerel.internal.inapp.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.inapp.model.InAppStatistics;
import com.melrerel.internal.model.Device;

import java.util.HashMap;

public class Stats extends Command<Device> {
	public static final String NAME = "SendInAppStatistics";
	public InAppStatistics inAppStatistics;
	private HashMap<String, String> dmcMapAttributes;

	public Stats(InAppStatistics inAppStatistics) {
		this.inAppStatistics = inAppStatistics;
		// The one-argument form starts with an empty map, so apply hands the device a non-null map
		// unless null is passed to the other constructor or to the setter.
		dmcMapAttributes = new HashMap<>();
	}

    public Stats(InAppStatistics inAppStatistics, HashMap<String, String> dmcAttributes) {
        this.inAppStatistics = inAppStatistics;
        this.dmcMapAttributes = dmcAttributes;
    }

    @Override
    public Device apply(Device device) {
        device.setDmcAttributes(this.dmcMapAttributes);
        return device;
    }

	@Override
	protected String getCommandType() {
		return NAME;
	}

	public HashMap<String, String> getDmcMapAttributes() {
		return this.dmcMapAttributes;
	}

	public void setDmcMapAttributes(HashMap<String, String> dmcMapAttributes) {
		this.dmcMapAttributes = dmcMapAttributes;
	}
}
