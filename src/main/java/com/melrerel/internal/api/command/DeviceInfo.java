/*
 * Records a set of device field names and, when applied, writes that set onto the device state as
 * its device keys, handing back the same device object.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.model.Device;

import java.util.HashSet;
import java.util.Set;

public class DeviceInfo extends Command<Device> {

  public static final String NAME = "GetDeviceInfo";

  /**
   * Holds the caller's set itself, so later changes to that set are seen here and in the device.
   */
  private Set<String> keys;

  public DeviceInfo (HashSet<String> fields) {
    keys = fields;
  }

  @Override
  public Device apply(Device currentState) {
    currentState.setDeviceKeys(keys);
    return currentState;
  }

  @Override
  protected String getCommandType() {
    return NAME;
  }

  public Set<String> getKeys() {
    return keys;
  }
}
