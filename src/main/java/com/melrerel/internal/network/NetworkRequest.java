/*
 * Describes what a client needs to send a request: URL, method, headers and body.
 */
package com.melrerel.internal.network;

import java.util.Map;

public interface NetworkRequest {
    String getUrl();

    RequestMethod getMethod();

    Map<String, String> getHeaders();

    String getBody();
}
