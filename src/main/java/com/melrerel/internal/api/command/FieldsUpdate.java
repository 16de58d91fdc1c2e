/*
 * A set command carrying changed system fields: the constructor turns each field type into its
 * string key, and that one map is both sent to the server as key/value pairs and merged into the
 * local device state by apply.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.model.Device;

import java.util.HashMap;
import java.util.Map;

/** Sends the system fields (os, app version, ...) that changed since the last update. */
public class FieldsUpdate extends SetAttributes {
    public static final String NAME = "FieldsUpdate";
    private final Map<String, String> fields = new HashMap<>();

    /**
     * Only the entries passed in are kept, so fields that did not change are neither sent nor
     * touched locally.
     */
    public FieldsUpdate(Map<Device.InternalFieldsType, String> updates) {
        for (Map.Entry<Device.InternalFieldsType, String> e : updates.entrySet()) {
            fields.put(e.getKey().getKey(), e.getValue());
        }
    }

    @Override
    public Map<String, String> getKeyValuePairs() {
        return fields;
    }

    @Override
    public Device apply(Device currentState) {
        // The state passed in is changed in place and returned, not a copy.
        currentState.putInternalFields(fields);
        return currentState;
    }

    @Override
    protected String getCommandType() {
        return NAME;
    }
}
