/*
 * Defines a device command whose key-value pairs are a new, empty map on every call.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.model.Device;

import java.util.HashMap;
import java.util.Map;

public class AppConfigCommand  extends SetAttributes {
  public Map getKeyValuePairs()  {
    return new HashMap() ;
  }

  public Device apply(Device currentState) {

    return null;
  }

  @Override
  protected String getCommandType() {
    return null;
  }
}
