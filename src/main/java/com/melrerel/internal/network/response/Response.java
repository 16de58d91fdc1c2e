/*
 * Outcome of a request. Success carries parsed data, Error carries an exception, and both carry a
 * status code. The base getters return null, so getData is null on an Error and getError is null
 * on a Success. Check isSuccess first.
 */
package com.melrerel.internal.network.response;

import com.melrerel.internal.network.response.common.ResponseData;

/** The outcome of a request: Success with the parsed data, or Error with its cause. */
public abstract class Response<T> {
    /**
     * The HTTP status, or 0 when HttpNetworkClient got no status because the exchange failed
     * before one arrived.
     */
    private final int code;

    protected Response(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public abstract boolean isSuccess();

    public ResponseData<T> getData() {
        return null;
    }

    public Exception getError() {
        return null;
    }

    public static class Success<T> extends Response<T> {
        private final ResponseData<T> data;

        public Success(ResponseData<T> data, int code) {
            super(code);
            this.data = data;
        }

        @Override
        public boolean isSuccess() {
            return true;
        }

        @Override
        public ResponseData<T> getData() {
            return data;
        }
    }

    public static class Error<T> extends Response<T> {
        private final Exception error;

        public Error(Exception error, int code) {
            super(code);
            this.error = error;
        }

        @Override
        public boolean isSuccess() {
            return false;
        }

        @Override
        public Exception getError() {
            return error;
        }
    }
}
