package com.melrerel.internal.network.response.common;

/** The payload of an answer that carries nothing the SDK reads. */
public class EmptyPayload {
}
