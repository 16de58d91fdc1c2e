/*
 * Seeds the device state. The constructor keeps a copy of the desired device, and apply swaps it
 * in when the current state is null.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.command.InitCommand;
import com.melrerel.internal.command.NoNetworkOpCommand;
import com.melrerel.internal.model.Device;

import java.util.Map;

public class InitDevice extends Command<Device> implements NoNetworkOpCommand, InitCommand {

  public static final String NAME = "InitDevice";
  private final Device deviceInitialState;

  public InitDevice(Device desired) {
    this.deviceInitialState = desired.copy();
  }

  @Override
  public Device apply(Device currentState) {
    Device resultent = currentState;
    // For a non-null current state with a stored copy, the current state is returned untouched.
    if (initializationNeeded(currentState)) {
      resultent = deviceInitialState;
    }
    return resultent;
  }

  public Map<String, String> getFields() {
    return deviceInitialState.getInternalFields();
  }

  /**
   * True when the given state is null or no stored initial state exists.
   */
  private boolean initializationNeeded(Device deviceData) {
    return deviceData == null || deviceInitialState == null;
  }

  @Override
  protected String getCommandType() {
    return NAME;
  }
}
