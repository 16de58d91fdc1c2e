/*
 * Adds tags to or removes tags from the device, exposing the action as an enum. Each subclass
 * supplies its own apply, command name and already-applied check.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.model.Device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class Tags extends Command<Device>{

  public enum ActionType {
    ADD, REMOVE;
  }

  protected final List<String> tags;

  public Tags(Set<String> tags) {
    // Copies the set into a new list, so later changes to the caller's set have no effect.
    this.tags = new ArrayList<>(tags);
  }

  /**
   * Returns the internal list itself, not a copy.
   */
  public List<String> getTags() {
    return tags;
  }

  public abstract ActionType getAction();

  public static class Add extends Tags {

    public static final String NAME = "AddTags";

    public Add(Set<String> tags) {
      super(tags);
    }

    @Override
    public Device apply(Device currentState){
      currentState.addTags(tags);
      return currentState;
    }

    @Override
    public ActionType getAction() {
      return ActionType.ADD;
    }

    @Override
    protected String getCommandType() {
      return NAME ;
    }

    @Override
    public boolean alreadyAppliedToState(Device currentState) {
        // True when every tag is already present; an empty tag list always counts as applied.
        return currentState.getTags().containsAll(tags);
    }
  }

  public static class Remove extends Tags {

    public static final String NAME = "DeleteTags";

    public Remove(Set<String> tags) {
      super(tags);
    }

    @Override
    public Device apply(Device currentState) {
      currentState.removeTags(tags);
      return currentState;
    }

    @Override
    public ActionType getAction() {
      return ActionType.REMOVE;
    }

    @Override
    protected String getCommandType() {
      return NAME ;
    }

    @Override
    public boolean alreadyAppliedToState(Device currentState) {
      // True when none of the tags is present; an empty tag list always counts as applied.
      return Collections.disjoint(currentState.getTags(), tags);
    }
  }
}
