/*
 * Holds requested attribute keys plus a map of attribute values set later through
 * setCustomAttributes. When applied with persist on, it copies those values onto the device.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.model.Device;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class GetCustomAttributes extends Command<Device> {
	public static final String NAME = "GetCustomAttributes";

  private Set<String> keys;
  private boolean persist;
  private Map<String, String> customAttributes ;

  public GetCustomAttributes(HashSet<String>keys, boolean persist) {

    this.keys = keys;
    this.persist = persist;
	}

	@Override
	public Device apply(Device currentState) {
    // Nothing is written until setCustomAttributes has supplied a map and persist was requested.
    if(customAttributes != null && persist){
      for (String key : customAttributes.keySet()) {
        // Entries holding the text "null" are skipped, e.g. {a:"1", b:"null"} writes only a; a
        // real null value is not equal to "null" and is written.
        if(!Objects.equals( customAttributes.get( key ), "null" )){
          currentState.setAttribute( key, customAttributes.get( key ) );
        }
      }
    }
		return currentState;
	}

  public Set<String> getKeys() {
    return keys;
  }

  @Override
  protected String getCommandType() {
    return NAME;
  }

  public void setCustomAttributes(Map<String, String> customAttributes) {
    this.customAttributes = customAttributes;
  }
}
