package com.melrerel.internal.network;

import com.melrerel.internal.network.response.Response;
import com.melrerel.internal.network.response.ResponseParser;

/**
 * HttpNetworkClient blocks on I/O, so call it off the main thread.
 */
public interface NetworkClient {
    /** Sends the request on the calling thread and parses the answer; failures come back as errors. */
    <T> Response<T> sendRequest(NetworkRequest request, ResponseParser<T> parser);
}
