/*
 * Request value created through its Builder. The Builder collects the URL, the method (GET unless
 * set), headers in insertion order and an optional body. build copies the headers into a new
 * LinkedHashMap, so later Builder calls do not change requests that are already built.
 */
package com.melrerel.internal.network.impl;

import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.RequestMethod;

import java.util.LinkedHashMap;
import java.util.Map;

public class NetworkRequestImpl implements NetworkRequest {
    private final String url;
    private final RequestMethod method;
    private final Map<String, String> headers;
    private final String body;

    private NetworkRequestImpl(Builder builder) {
        url = builder.url;
        method = builder.method;
        // The copy separates this request's headers from the Builder's map.
        headers = new LinkedHashMap<>(builder.headers);
        body = builder.body;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public RequestMethod getMethod() {
        return method;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns the stored map itself, so changes a caller makes to it appear in this request.
        return headers;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        // HttpNetworkClient logs requests through this string, so the body appears in the dev log.
        return method + " " + url + " " + body;
    }

    public static class Builder {
        private final String url;
        /**
         * Stays GET unless setMethod is called.
         */
        private RequestMethod method = RequestMethod.GET;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private String body;

        public Builder(String url) {
            this.url = url;
        }

        public Builder addHeader(String name, String value) {
            // Putting a name that already exists replaces its value but keeps its original
            // position, because LinkedHashMap keeps first-insertion order.
            headers.put(name, value);
            return this;
        }

        public Builder setMethod(RequestMethod method) {
            this.method = method;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public NetworkRequest build() {
            return new NetworkRequestImpl(this);
        }
    }
}
