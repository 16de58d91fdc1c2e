/*
 * Sends the push token under one of two keys chosen by the opt-in flag, and sets the device's
 * push-enabled flag.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.model.Device;
import com.melrerel.internal.util.Util;

import java.util.HashMap;
import java.util.Map;

public class PushOptInOut extends SetPushToken {

  public static final String NAME = "PushOptInOut";

  private final boolean optIn;
  private final String token;

  public PushOptInOut(boolean optIn, String token) {
    super(token);
    Util.topic(optIn);
    this.optIn = optIn;
    this.token = token;
  }

  @Override
  public Map<String, String> getKeyValuePairs() {
    HashMap<String, String> map = new HashMap<>();
    // The token goes under pushToken when opted in and under pushToken_bk when opted out, the
    // other key getting "". For example, optIn false with token "t" gives {pushToken:"",
    // pushToken_bk:"t"}.
    map.put( PUSH_TOKEN_KEY, optIn? pushToken : ""  );
    map.put( PUSH_TOKEN_BK_KEY, !optIn? pushToken : "" );
    return map;
  }

  @Override
  public Device apply(Device currentState) {
    // A null state passes through unchanged, and a null token leaves the device's stored token as
    // it was.
    if (currentState != null) {
      currentState.pushEnabled = optIn;
      if(token != null) {
        currentState.setPushToken( token );
      }
    }
    return currentState;
  }

  @Override
  public boolean alreadyAppliedToState(Device currentState) {
    // Returning false means this command is never treated as already reflected in the device
    // state.
    return false;
  }

  @Override
  protected String getCommandType() {
    return NAME;
  }
}
