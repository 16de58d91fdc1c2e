/*
 * Sets the device alias. The base is given the key "alias", so the key-value pairs and the
 * already-applied check use that attribute, while apply writes the alias field directly.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.model.Device;

public class SetAlias extends SetCustom<String> {

  public static final String NAME = "SetAlias";
  private static final String ALIAS_KEY = "alias";

  public final String alias;
  /**
   * oldAlias and pushToken are only carried as public fields; no method here reads them.
   */
  public final String oldAlias;
  public final String pushToken;

  public SetAlias(String alias, String oldAlias, String pushToken) {
    super( ALIAS_KEY, alias );
    this.alias = alias;
    this.oldAlias = oldAlias;
    this.pushToken = pushToken;
  }

  @Override
  public Device apply(Device currentState){
    currentState.alias = alias;
    return currentState;
  }

  @Override
  protected String getCommandType() {
    return NAME;
  }

}
