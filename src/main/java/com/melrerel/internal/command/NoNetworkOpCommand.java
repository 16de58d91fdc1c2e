package com.melrerel.internal.command;

/** Marks a command that only changes local state and sends nothing. */
public interface NoNetworkOpCommand {
}
