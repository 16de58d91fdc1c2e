package com.melrerel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Read-only view of the device fields the SDK reports (sdk, os, app version, model, ...).
 */
public class DeviceInfo {
    /**
     * NA holds no fields, and its toString gives "DeviceInfo{}".
     */
    public static final DeviceInfo NA = new DeviceInfo(Collections.emptyMap());
    private final Map<String, String> fields;

    public DeviceInfo(Map<String, String> fields) {
        // The map is copied, so later changes to the caller's map don't show here.
        this.fields = new HashMap<>(fields);
    }

    @Override
    public String toString() {
        return "DeviceInfo" + fields;
    }
}
