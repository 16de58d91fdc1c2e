package com.melrerel.internal.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.model.Device;

import java.util.Map;

/** A device command sent to the server as a map of keys to values. */
public abstract class SetAttributes extends Command<Device> {
    /**
     * Raw Map, which the request factory wraps in a JSONObject as the "set" payload.
     */
    public abstract Map getKeyValuePairs();
}
