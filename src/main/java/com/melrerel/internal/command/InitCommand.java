package com.melrerel.internal.command;

/** Marks a command that sets up a state from scratch. */
public interface InitCommand {
}
