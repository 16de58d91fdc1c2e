/*
 * Sets the device push token and sends it with an empty backup key. PushOptInOut extends it and
 * chooses the key by the opt-in flag.
 */
package com.melrerel.internal.api.command;

import android.text.TextUtils;

import com.melrerel.internal.model.Device;

import java.util.HashMap;
import java.util.Map;

public class SetPushToken extends SetAttributes {

  public static final String NAME = "SetPushToken";

  protected static final String PUSH_TOKEN_BK_KEY = "pushToken_bk";
  protected static final String PUSH_TOKEN_KEY = "pushToken";

  protected final String pushToken;

  public SetPushToken(String pushToken) {
    this.pushToken = pushToken;
  }

  @Override
  public Map<String, String> getKeyValuePairs() {
    HashMap<String, String> map = new HashMap<>();
    map.put(PUSH_TOKEN_KEY, pushToken);
    // The backup key is always sent empty.
    map.put(PUSH_TOKEN_BK_KEY, "");
    return map;
  }

  @Override
  public Device apply(Device currentState) {
    currentState.setPushToken(pushToken);
    return currentState;
  }

  @Override
  public boolean alreadyAppliedToState(Device currentState) {
    // The null-safe TextUtils.equals treats both tokens null as already applied.
    return TextUtils.equals(currentState.getPushToken(), pushToken);
  }

  @Override
  protected String getCommandType() {
    return NAME;
  }
}
