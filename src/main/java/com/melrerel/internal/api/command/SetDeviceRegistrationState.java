/*
 * Carries a registration flag in a public field; apply returns the device state unchanged.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.model.Device;

public class SetDeviceRegistrationState extends Command<Device> {

  public static final String NAME = "ChangeDeviceRegistrationState";

  public boolean isRegistered;

  public SetDeviceRegistrationState(boolean isRegistered) {
    this.isRegistered = isRegistered;
  }

  @Override
  public Device apply(Device currentState) {
    return currentState;
  }

  @Override
  protected String getCommandType() {
    return NAME ;
  }
}
