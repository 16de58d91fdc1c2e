package com.melrerel.internal.network.request;

import com.melrerel.internal.network.Networkable;

/** Picks the request factory for a command, by the command's class. */
public interface NetworkRequestFactoryProducer {
    <T extends Networkable> NetworkRequestFactory<T> getNetworkRequestFactory(T networkable);
}
