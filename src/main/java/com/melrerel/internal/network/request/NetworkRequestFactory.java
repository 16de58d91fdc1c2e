/*
 * Turns one networkable command into the network request that sends it.
 */
package com.melrerel.internal.network.request;

import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;

public interface NetworkRequestFactory<T extends Networkable> {
    NetworkRequest createNetworkRequest(T networkable);
}
