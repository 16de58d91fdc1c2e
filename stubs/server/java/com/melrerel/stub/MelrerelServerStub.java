/*
 * A stand-in for the Melrerel push SDK's own server, which can't be had. It answers the SDK's
 * device API (PUT .../api/v3/device, one named action per request) and its in-app endpoints
 * (POST .../api/v5/device/{inapp,nativeinapp,inbox,inapp/tracking}) on loopback, with device
 * state in memory, and records every request it receives (requests()). Its app config answers the
 * push button categories of categories.json beside this class. The SDK is pointed here with the
 * system property melrerel.server.url, e.g. http://127.0.0.1:8099.
 */
package com.melrerel.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class MelrerelServerStub implements HttpHandler {
    /** One request as received: method, path, the X_KEY header and the body text. */
    public record Recorded(String method, String path, String sdkKey, String body) {
        /** The named action of a device API request (e.g. "set", "register"), or null. */
        public JsonElement action(String name) {
            JsonObject json = body.isBlank() ? null : JsonParser.parseString(body).getAsJsonObject();
            JsonObject actions = json != null && json.has("actions") ? json.getAsJsonObject("actions") : null;
            return actions != null ? actions.get(name) : null;
        }
    }

    private static class Device {
        final JsonObject fields = new JsonObject(), attributes = new JsonObject();
        final JsonArray tags = new JsonArray(), events = new JsonArray();
        String alias, dmcUserId, pushToken = "", pushTokenBk = "";
    }

    private final HttpServer server;
    private final List<Recorded> requests = new ArrayList<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final JsonArray categories;
    private long nextUserId = 1000;

    private MelrerelServerStub(int port) throws IOException {
        try (InputStream in = MelrerelServerStub.class.getResourceAsStream("categories.json")) {
            categories = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject().getAsJsonArray("categories");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    public static MelrerelServerStub start(int port) throws IOException {
        return new MelrerelServerStub(port);
    }

    public static void main(String[] args) throws Exception {
        MelrerelServerStub s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("MelrerelServerStub listening on http://127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Recorded> requests() {
        return new ArrayList<>(requests);
    }

    /** What the server holds for a device id (the "key" of the SDK's requests), as the "get" action answers it. */
    public synchronized JsonObject device(String deviceId) {
        Device d = devices.get(deviceId);
        return d != null ? view(deviceId, d, new JsonArray()) : null;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String reply;
        try {
            reply = route(ex.getRequestMethod(), path, ex.getRequestHeaders().getFirst("X_KEY"), body);
        } catch (RuntimeException e) {
            status = 400;
            reply = envelope(new JsonObject(), true, 400).toString();
        }
        if (reply == null) {
            status = 404;
            reply = envelope(new JsonObject(), true, 404).toString();
        }
        byte[] b = reply.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private synchronized String route(String method, String path, String sdkKey, String body) {
        requests.add(new Recorded(method, path, sdkKey, body));
        JsonObject json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        if (path.endsWith("/api/v3/device")) return device(json, sdkKey).toString();
        String event = json.has("event") && !json.get("event").isJsonNull() ? json.get("event").getAsString() : "";
        String eventId = json.has("id") ? json.get("id").getAsString() : "";
        if (path.endsWith("/api/v5/device/inapp") || path.endsWith("/api/v5/device/nativeinapp")) {
            JsonObject r = new JsonObject();
            r.addProperty("event_id", eventId);
            r.addProperty("event_key", event);
            r.add("web_messages", new JsonArray());
            r.add("native_messages", new JsonArray());
            return r.toString();
        }
        if (path.endsWith("/api/v5/device/inbox")) {
            JsonObject r = new JsonObject();
            r.addProperty("event_id", eventId);
            r.add("messages", new JsonArray());
            return r.toString();
        }
        if (path.endsWith("/api/v5/device/inapp/tracking")) return "{}";
        return null;
    }

    private JsonObject device(JsonObject json, String sdkKey) {
        String key = json.get("key").getAsString();
        Device d = devices.computeIfAbsent(key, k -> new Device());
        JsonObject actions = json.getAsJsonObject("actions");
        JsonObject payload = new JsonObject();
        for (Map.Entry<String, JsonElement> action : actions.entrySet()) {
            JsonElement value = action.getValue();
            switch (action.getKey()) {
                case "time", "requestId" -> { }
                case "register" -> {
                    value.getAsJsonObject().entrySet().forEach(e -> d.fields.add(e.getKey(), e.getValue()));
                    if (d.dmcUserId == null) d.dmcUserId = String.valueOf(++nextUserId);
                    JsonObject r = new JsonObject();
                    r.addProperty("dmcUserId", d.dmcUserId);
                    payload.add("register", r);
                }
                case "get" -> payload.add("get", view(key, d, value.getAsJsonArray()));
                case "set" -> {
                    for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                        String v = e.getValue().isJsonNull() ? null : e.getValue().getAsString();
                        switch (e.getKey()) {
                            case "alias" -> {
                                d.alias = v;
                                if (d.dmcUserId == null) d.dmcUserId = String.valueOf(++nextUserId);
                                payload.addProperty("dmcUserId", d.dmcUserId);
                            }
                            case "pushToken" -> d.pushToken = v == null ? "" : v;
                            case "pushToken_bk" -> d.pushTokenBk = v == null ? "" : v;
                            default -> d.attributes.add(e.getKey(), e.getValue());
                        }
                    }
                }
                case "addTags" -> value.getAsJsonArray().forEach(t -> { if (!d.tags.contains(t)) d.tags.add(t); });
                case "removeTags" -> value.getAsJsonArray().forEach(d.tags::remove);
                case "appConfig" -> {
                    JsonObject config = new JsonObject();
                    config.addProperty("id", sdkKey);
                    payload.add("appConfig", config);
                    payload.add("categories", categories.deepCopy());
                }
                case "get_regions" -> {
                    JsonObject regions = new JsonObject();
                    JsonObject asked = value.getAsJsonObject();
                    regions.addProperty("version", asked.has("version") ? asked.get("version").getAsInt() : 0);
                    regions.add("regions", new JsonArray());
                    payload.add("get_regions", regions);
                }
                default -> {
                    JsonObject e = new JsonObject();
                    e.add(action.getKey(), value);
                    d.events.add(e);
                }
            }
        }
        return envelope(payload, false, 200);
    }

    /** The device's fields; only the asked keys when keys is not empty. */
    private JsonObject view(String key, Device d, JsonArray keys) {
        JsonObject all = new JsonObject();
        all.addProperty("alias", d.alias);
        all.addProperty("dmcUserId", d.dmcUserId);
        all.addProperty("pushToken", d.pushToken);
        all.addProperty("pushToken_bk", d.pushTokenBk);
        all.addProperty("pushEnabled", !d.pushToken.isEmpty());
        all.addProperty("UDIDHashed", sha256(key));
        all.add("tags", d.tags.deepCopy());
        d.attributes.entrySet().forEach(e -> all.add(e.getKey(), e.getValue()));
        if (keys.isEmpty()) return all;
        JsonObject some = new JsonObject();
        keys.forEach(k -> some.add(k.getAsString(), all.has(k.getAsString()) ? all.get(k.getAsString()) : null));
        return some;
    }

    private static JsonObject envelope(JsonObject payload, boolean error, int status) {
        JsonObject metadata = new JsonObject();
        metadata.addProperty("error", error);
        metadata.addProperty("statusCode", status);
        JsonObject r = new JsonObject();
        r.add("payload", payload);
        r.add("metadata", metadata);
        return r;
    }

    private static String sha256(String s) {
        try {
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
