package com.melrerel.internal.network.exception;

/** The server could not be reached at all. */
public class NoNetworkException extends Exception {
    public NoNetworkException(Throwable cause) {
        // cause must not be null. The message is the cause's, which may itself be null.
        super(cause.getMessage(), cause);
    }
}
