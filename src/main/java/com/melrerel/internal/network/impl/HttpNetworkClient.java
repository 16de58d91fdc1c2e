/*
 * Performs one blocking HTTP exchange per call. It opens a connection to the request URL and
 * applies the given SSL socket factory to HTTPS connections. It then sets timeouts, the method and
 * non-null headers, and writes any body as UTF-8. A non-2xx status becomes an Error carrying that
 * code. A 2xx body goes to the parser, and a parsed envelope flagged as error also becomes an
 * Error. An unknown host, a refused connection or a timeout becomes a NoNetworkException with code
 * 0. Any other exception is logged to the dev logger and returned with code 0.
 */
package com.melrerel.internal.network.impl;

import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.NetworkResponse;
import com.melrerel.internal.network.exception.NoNetworkException;
import com.melrerel.internal.network.response.Response;
import com.melrerel.internal.network.response.ResponseParser;
import com.melrerel.internal.network.response.common.ResponseData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Sends requests with HttpURLConnection on the calling thread. A non-2xx answer or an envelope
 * marked as error is an Error response; an unreachable server is a NoNetworkException.
 */
public class HttpNetworkClient implements NetworkClient {
    /**
     * The 15-second limit applies to connecting and to reading, each counted separately.
     */
    private static final int TIMEOUT_MS = 15000;
    private final SSLSocketFactory socketFactory;
    private final Logger devLog = LoggerFactory.getDevLogger();

    public HttpNetworkClient(SSLSocketFactory socketFactory) {
        this.socketFactory = socketFactory;
    }

    @Override
    public <T> Response<T> sendRequest(NetworkRequest request, ResponseParser<T> parser) {
        try {
            devLog.d("request", request);
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            // Only HTTPS connections use the given factory. A plain http URL keeps the platform
            // defaults.
            if (connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(socketFactory);
            }
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(request.getMethod().name());
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                // A header with a null value is left out entirely.
                if (header.getValue() != null) connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // With a null body, doOutput stays off and nothing is written, which is the case for a
            // plain GET.
            if (request.getBody() != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.getBody().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // getInputStream throws for codes of 400 and above, so those bodies come from the
            // error stream. For example, a 404 body is read from getErrorStream.
            String body = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
            connection.disconnect();
            devLog.d("response", code, body);
            // For example, a 404 returns an Error whose message is "HTTP 404: " followed by the
            // body, with code 404. A 200 continues to the parser.
            if (code < 200 || code >= 300) {
                return new Response.Error<>(new IOException("HTTP " + code + ": " + body), code);
            }
            ResponseData<T> data = parser.createParser(new NetworkResponse(code, body));
            // A 2xx response can still fail here. The parser's error flag turns it into an Error
            // that reports the envelope's status code in its message.
            return data.isError() ? new Response.Error<>(new IOException("Server error " + data.getStatusCode()), code)
                    : new Response.Success<>(data, code);
        } catch (UnknownHostException | ConnectException | SocketTimeoutException e) {
            return new Response.Error<>(new NoNetworkException(e), 0);
        } catch (Exception e) {
            devLog.e(e);
            return new Response.Error<>(e, 0);
        }
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream can return null, and that case is read as an empty body.
        if (in == null) return "";
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop stops when read returns -1 at the end of the stream. The bytes are decoded
            // as UTF-8 only after the whole body has been collected.
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }
}
