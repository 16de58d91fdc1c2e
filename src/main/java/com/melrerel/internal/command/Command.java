/*
 * Base type for a command that turns a state of type T into a new state through apply; each
 * instance gets a random UUID string as its id when constructed.
 */
package com.melrerel.internal.command;

import com.melrerel.internal.network.Networkable;

import java.util.UUID;

public abstract class Command<T> implements Networkable {

	private final String commandStringId =  UUID.randomUUID().toString();
	protected final String commandType;
	
	public Command() {
		// getCommandType is overridable and runs during construction, so subclass fields are not
		// yet initialised when it is called.
		commandType = getCommandType();
	}

	public abstract T apply(T m);
	
	protected abstract String getCommandType();
	
	public String getCommandTypeForError(){
		return commandType;
	};

	public boolean alreadyAppliedToState(T state) {
		return false;
	}

	public String getId() {
		return commandStringId;
	}
	
	@Override
	public String toString() {
		return "Command{" +
				"commandType='" + commandType + '\'' +
				", id='" + commandStringId + '\'' +
				'}';
	}


}
