/*
 * Carries an alias that is filled in after construction through setAlias, and writes it onto the
 * device only when persisting was requested.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.model.Device;

public class GetAlias extends Command<Device> {

  public static final String NAME = "GetAlias";
  private static final String ALIAS_KEY = "alias";

  private boolean persist;
  private String alias ;

  public GetAlias(boolean persist) {
    this.persist = persist;
  }

  @Override
  public Device apply(Device currentState) {
    // The alias is copied only if setAlias supplied a non-null value, persist is true, and the
    // value is not the literal text "null"; otherwise the device keeps its alias.
    if(alias != null && persist && !alias.equals("null")){
      currentState.alias = alias;
    }
    return currentState;
  }

  public String getKey() {
    return ALIAS_KEY;
  }

  @Override
  protected String getCommandType() {
    return NAME;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }
}
