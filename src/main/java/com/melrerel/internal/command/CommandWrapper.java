package com.melrerel.internal.command;

/**
 * A local command on a stored state, typed by its class name.
 */
public abstract class CommandWrapper<T> extends Command<T> {
    @Override
    protected String getCommandType() {
        // The simple class name is the type tag, so renaming a subclass changes its stored tag.
        return getClass().getSimpleName();
    }
}
