package com.melrerel.internal.network;

/** Anything sent to the server; its id travels as the request id. */
public interface Networkable {
    String getId();
}
