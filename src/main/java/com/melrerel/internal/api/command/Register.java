/*
 * Registers the device: it runs the initial-state choice from InitDevice, then overwrites alias,
 * device keys, push flag and push token from the desired device.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.model.Device;

public class Register extends InitDevice {

  public static final String NAME = "Registration";
  /**
   * The desired device itself, not the copy the parent stores, so changes made to it after
   * construction reach apply.
   */
  Device device;

  public Register(Device desired) {
    super(desired);
    device = desired;
  }

  @Override
  public Device apply(Device currentState) {
    // The base class picks the stored copy when the current state is null, so the fields below are
    // then written onto that copy.
    Device resultent = super.apply(currentState);
    resultent.alias = device.alias;
    resultent.deviceKeys = device.deviceKeys;
    resultent.pushEnabled = device.pushEnabled;
    resultent.setPushToken( device.getPushToken() );
    return resultent;
  }

  @Override
  protected String getCommandType() {
    return NAME;
  }
}
