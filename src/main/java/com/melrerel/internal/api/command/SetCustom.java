/*
 * Base for commands that set one named custom attribute of type T. apply writes the attribute,
 * getKeyValuePairs sends it as a single pair, and alreadyAppliedToState compares text forms. The
 * nested classes fix T to String, Number, Boolean or Date, each under its own command name.
 * SetAttributesCollection sets many attributes at once from a map.
 */
package com.melrerel.internal.api.command;

import android.text.TextUtils;

import com.melrerel.internal.model.Device;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public abstract class SetCustom<T> extends SetAttributes {

  private final String key;
  private final T value;

  public SetCustom (String key, T value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public Device apply(Device currentState) {
    currentState.setAttribute(key, value);
    return currentState;
  }

  @Override
  public Map getKeyValuePairs() {
    Map map = new HashMap();
    // The value keeps its own type here; it is not turned into a string.
    map.put( key, value );
    return map;
  }

  @Override
  public boolean alreadyAppliedToState(Device currentState) {

    String currentValue= currentState.getAttributeStringValue(key);
    // A null value always counts as applied. Otherwise the stored text must match
    // value.toString(), so NumericAttribute("n", 5) matches "5" but not "5.0".
    return (value != null ? TextUtils.equals(currentValue, value.toString()) : true);
  }

  /* SetCustomAttributes */

  public static class StringAttribute extends SetCustom<String> {

    public static final String NAME = "SetCustomStringAttribute";

    public StringAttribute(String key, String value) {
      super( key, value );
    }

    @Override
    protected String getCommandType() {
      return NAME;
    }

  }

  public static class NumericAttribute extends SetCustom<Number> {

    public static final String NAME = "SetCustomNumericAttribute";

    public NumericAttribute(String key, Number value) {
      super( key, value );
    }

    @Override
    protected String getCommandType() {
      return NAME;
    }

  }

  public static class BooleanAttribute extends SetCustom<Boolean> {

    public static final String NAME = "SetCustomBooleanAttribute";

    public BooleanAttribute(String key, Boolean value) {
      super( key, value );
    }

    @Override
    protected String getCommandType() {
      return NAME;
    }

  }

  /**
   * The already-applied check compares against Date.toString(), so the stored text must be in that
   * format to match.
   */
  public static class DateAttribute extends SetCustom<Date> {

    public static final String NAME = "SetCustomDateAttribute";

    public DateAttribute(String key, Date value) {
      super( key, value );
    }

    @Override
    protected String getCommandType() {
      return NAME;
    }
  }

  /**
   * Sets several attributes from a map in one command, taking a copy of the entries at
   * construction.
   */
  public static class SetAttributesCollection extends SetAttributes {

    private static final String NAME = "SetCustomMapAttributes";

    private final Map<String, Object> internalMap = new HashMap<>();

    public SetAttributesCollection(Map<String, Object> map) {
      internalMap.clear();
      // An empty map leaves the internal map empty, so apply sets nothing.
      if (!map.isEmpty()) {
        internalMap.putAll(map);
      }
    }

    @Override
    public Device apply(Device currentState){
      Set<Entry<String, Object>> entries = internalMap.entrySet();
      for (Entry<String, Object> entry : entries) {
        currentState.setAttribute(entry.getKey(), entry.getValue());
      }
      return currentState;
    }

    @Override
    protected String getCommandType() {
      return NAME;
    }

    @Override
    public Map<String, Object> getKeyValuePairs() {
      // Returns the internal map itself, so callers that change it also change what apply writes.
      return internalMap;
    }

  }

}
