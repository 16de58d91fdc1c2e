/*
 * A stand-in for the app's backend, which can't be had: the gateway (auth, users), the legacy API,
 * the static JSON files, Woosmap store search, receipts and the web store, served on loopback.
 * The app's Volley queue sends https://host/path?query here as /host/path?query. State is in
 * memory; fixed data comes from catalogue.json beside this class.
 */
package com.evdedex.md.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendStub implements HttpHandler {
    private static final String[] TEXT = {"nome", "cognome", "prefisso", "telefonoCellulare", "codiceFiscale", "dataNascita", "indirizzo", "comune", "provincia", "cap", "nazione", "nazionalita", "numeroComponentiNucleoFamiliare", "numeroComponentiNucleoFamiliareBambini"};
    private static final String[] INTS = {"genere", "animaliDomestici"};
    private static final String[] FLAGS = {"presenzaAnimaliDomestici", "preferenzaContattoEmail", "preferenzaContattoSms", "preferenzaContattoWhatsapp", "preferenzaContattoPush", "popupMostrato"};
    private static final String[] CONSENTS = {"consensoPrivacy", "consensoMarketingNewsletter", "consensoMarketingProfilazioneApp", "consensoPrivacyLoyaltyJnext", "accettazioneRegolamentoLoyaltyJnext", "consensoMarketingProfilazioneLoyaltyJnext"};

    private record Reply(int status, String body) {}

    private static class Session { User u; String token, refresh, tokL = "", refL = ""; }

    private static class User {
        JsonObject p = new JsonObject();
        String pwd, resetCode, unlockCode;
        Set<String> devices = new HashSet<>();
        JsonArray push = new JsonArray(), donations = new JsonArray();
        List<Session> sessions = new ArrayList<>();
        String id() { return p.get("idcustomer").getAsString(); }
        String card() { return p.get("LoyaltyCardNumber").getAsString(); }
    }

    private final HttpServer server;
    private final JsonObject cat;
    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> access = new HashMap<>(), refresh = new HashMap<>(), loyalty = new HashMap<>();
    private final Map<String, String> giftOwner = new HashMap<>(), outbox = new HashMap<>();
    private final Map<String, JsonArray> receipts = new HashMap<>();
    private final Set<String> usedQr = new HashSet<>();
    private long seq = 1000;

    private BackendStub(int port) throws IOException {
        try (InputStream in = BackendStub.class.getResourceAsStream("catalogue.json")) {
            cat = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public static BackendStub start(int port) throws IOException { return new BackendStub(port); }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    /** The last code "sent by e-mail" to this address (password reset or device unlock). */
    public synchronized String sentCode(String email) { return outbox.get(email.trim().toLowerCase()); }

    /** Records a till receipt on a loyalty card, as the tills would. */
    public synchronized void addReceipt(String card, double total, String storecode) {
        Date now = new Date();
        receipts.computeIfAbsent(card, k -> new JsonArray()).add(obj("data", fmt("yyyyMMdd", now), "ora", fmt("HHmm", now),
                "transaction", String.valueOf(++seq), "fildelityCard", card, "total", total, "storecode", storecode, "station", "1",
                "played", false, "playedDate", "", "outcome", false, "orderid", "O" + seq, "timestamp", String.valueOf(now.getTime())));
    }

    public static void main(String[] args) throws Exception {
        BackendStub s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("BackendStub listening on http://127.0.0.1:" + s.port() + "/");
        Thread.currentThread().join();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            r = route(ex);
        } catch (RuntimeException e) {
            r = err(400, "Richiesta non valida: " + e.getMessage());
        }
        byte[] b = r.body.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(r.status, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private synchronized Reply route(HttpExchange ex) throws IOException {
        String[] hp = ex.getRequestURI().getRawPath().substring(1).split("/", 2);
        String path = hp.length > 1 ? URLDecoder.decode(hp[1], UTF_8).replaceAll("/+$", "") : "";
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
        }
        String text = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        JsonObject b = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        Headers h = ex.getRequestHeaders();
        String m = ex.getRequestMethod();
        JsonElement svc = cat.getAsJsonObject("hosts").get(hp[0].replaceFirst(":\\d+$", ""));
        if (svc == null) return err(404, "Host sconosciuto: " + hp[0]);
        switch (svc.getAsString()) {
            case "gateway": return gateway(m, path.split("/"), b, h);
            case "legacy": return legacy(path, q, b);
            case "static":
                JsonElement f = cat.getAsJsonObject("files").get(path);
                return f == null ? err(404, "File non trovato: " + path) : new Reply(200, f.toString());
            case "woosmap": return stores(path, q);
            case "receipts": return receipts(path, q, h);
            case "webstore": return webstore(path, q, h);
            default: return err(404, "Servizio sconosciuto");
        }
    }

    // ---------------------------------------------------------------- gateway

    private Reply gateway(String m, String[] p, JsonObject b, Headers h) {
        String dev = h.getFirst("id_dispositivo"), op = m + " " + String.join("/", p);
        switch (op) {
            case "POST auth/signup": return signup(b);
            case "POST auth/login": return login(b, dev);
            case "POST auth/refresh-token": return refreshToken(b);
            case "POST auth/reset-password": return resetPassword(b);
        }
        if (op.matches("GET users/[^/]+/preferences/categories")) return ok("", cat.get("categories"));
        String auth = h.getFirst("Authorization");
        Session s = auth != null && auth.startsWith("Bearer ") ? access.get(auth.substring(7)) : null;
        if (s == null || !users.containsKey(s.u.id())) return err(401, "Sessione scaduta o non valida");
        User u = s.u;
        if (op.equals("PUT auth/change-password")) {
            if (!u.pwd.equals(str(b, "currentPassword"))) return err(400, "La password attuale non è corretta");
            if (str(b, "newPassword").isEmpty()) return err(400, "La nuova password è obbligatoria");
            u.pwd = str(b, "newPassword");
            return ok("Password aggiornata", new JsonObject());
        }
        if (op.equals("DELETE users/loyalty-card")) {
            if (u.card().isEmpty()) return err(404, "Nessuna carta fedeltà associata");
            u.p.addProperty("LoyaltyCardNumber", "");
            u.p.addProperty("dataIscrizioneLoyaltyJnext", "");
            update(u, obj("consensoPrivacyLoyaltyJnext", false, "accettazioneRegolamentoLoyaltyJnext", false, "consensoMarketingProfilazioneLoyaltyJnext", false));
            u.sessions.forEach(this::syncLoyalty);
            return ok("Disiscrizione dal programma fedeltà completata", new JsonObject());
        }
        if (p.length < 2 || !p[0].equals("users")) return err(404, "Risorsa non trovata");
        if (!p[1].equals(u.id())) return err(403, "Operazione non consentita per questo utente");
        String sub = p.length < 3 ? "" : p[2].equals("preferences") && p.length > 3 ? "preferences/" + p[3] : p[2];
        switch (m + " " + sub) {
            case "GET ": return ok("", view(s, dev));
            case "PUT ":
                update(u, b);
                return ok("Profilo aggiornato", view(s, dev));
            case "DELETE ":
                users.remove(u.id());
                for (Session x : u.sessions) { access.remove(x.token); refresh.remove(x.refresh); loyalty.remove(x.tokL); }
                u.p.get("Gift").getAsJsonArray().forEach(g -> giftOwner.remove(g.getAsJsonObject().get("id").getAsString()));
                return ok("Account eliminato", obj("idcustomer", u.id(), "motivazione", str(b, "motivazione")));
            case "POST preferences/stores":
                JsonObject st = store(str(b, "storeid"));
                if (st == null) return err(404, "Punto vendita sconosciuto: " + str(b, "storeid"));
                u.p.add("Store", arr(obj("id", str(b, "storeid"), "name", st.getAsJsonObject("properties").get("name").getAsString())));
                return ok("Punto vendita preferito salvato", u.p.get("Store"));
            case "DELETE preferences/stores":
                u.p.add("Store", new JsonArray());
                return ok("Punto vendita preferito rimosso", u.p.get("Store"));
            case "POST preferences/categories":
                JsonArray sel = new JsonArray();
                for (JsonElement c : b.has("categories") ? b.getAsJsonArray("categories") : new JsonArray()) {
                    JsonElement found = null;
                    for (JsonElement k : cat.getAsJsonArray("categories"))
                        if (k.getAsJsonObject().get("codice").getAsString().equals(c.getAsString())) found = k;
                    if (found == null) return err(400, "Categoria sconosciuta: " + c.getAsString());
                    sel.add(found.deepCopy());
                }
                u.p.add("Categorie", sel);
                return ok("Categorie preferite salvate", sel);
            case "GET push-notifications": return ok("", u.push);
            case "PUT push-notifications":
                for (JsonElement n : u.push)
                    if (n.getAsJsonObject().get("Id").getAsString().equals(str(b, "id_notification"))) {
                        n.getAsJsonObject().addProperty("letta", !b.has("is_seen") || b.get("is_seen").getAsBoolean());
                        return ok("Notifica aggiornata", n);
                    }
                return err(404, "Notifica sconosciuta");
            case "GET gift-cards":
                if (p.length == 3) return ok("", u.p.get("Gift"));
                JsonObject g = gift(p[3]);
                if (g == null || !u.id().equals(giftOwner.get(p[3]))) return err(404, "Gift card non trovata");
                return ok("", obj("INFO", obj("code", p[3], "taglio", g.get("taglio"), "saldo", g.get("saldo"), "data_fine", g.get("data_fine")), "MOVIMENTI", g.get("movimenti")));
            case "POST gift-cards":
                String code = str(b, "code");
                JsonObject card = gift(code);
                if (card == null) return err(404, "Codice gift card non valido");
                if (giftOwner.containsKey(code)) return err(409, "Gift card già associata a un utente");
                giftOwner.put(code, u.id());
                JsonObject added = obj("id", code, "taglio", card.get("taglio"), "date_add", fmt("yyyy-MM-dd HH:mm:ss", new Date()), "id_dispositivo", dev == null ? "" : dev, "id_univoco", tok().substring(0, 12));
                u.p.getAsJsonArray("Gift").add(added);
                notify(u, "Gift card " + code + " da " + card.get("taglio").getAsString() + " € aggiunta", "GIFT", "");
                return ok("Gift card aggiunta", added);
            case "DELETE gift-cards":
                if (p.length < 4 || !u.id().equals(giftOwner.get(p[3]))) return err(404, "Gift card non trovata");
                giftOwner.remove(p[3]);
                JsonArray left = new JsonArray();
                u.p.getAsJsonArray("Gift").forEach(x -> { if (!x.getAsJsonObject().get("id").getAsString().equals(p[3])) left.add(x); });
                u.p.add("Gift", left);
                return ok("Gift card rimossa", left);
            case "POST sblocco-dispositivo":
                if (str(b, "cmd").equals("codice")) {
                    u.unlockCode = code6();
                    outbox.put(u.p.get("email").getAsString(), u.unlockCode);
                    return ok("Abbiamo inviato il codice di sblocco a " + u.p.get("email").getAsString(), new JsonObject());
                }
                if (!str(b, "cmd").equals("sblocco")) return err(400, "Comando sconosciuto");
                if (u.unlockCode == null || !u.unlockCode.equals(str(b, "codice"))) return err(400, "Codice di sblocco non valido");
                u.unlockCode = null;
                if (dev != null) u.devices.add(dev);
                return ok("Dispositivo sbloccato", new JsonObject());
            default: return err(404, "Risorsa non trovata");
        }
    }

    private Reply signup(JsonObject b) {
        String email = str(b, "email").trim().toLowerCase();
        if (email.isEmpty() || str(b, "password").isEmpty() || str(b, "nome").isEmpty() || str(b, "cognome").isEmpty())
            return err(400, "Email, password, nome e cognome sono obbligatori");
        for (User x : users.values()) if (x.p.get("email").getAsString().equals(email)) return err(409, "Esiste già un utente con questa email");
        User u = new User();
        u.pwd = str(b, "password");
        u.p.addProperty("idcustomer", String.valueOf(++seq));
        u.p.addProperty("email", email);
        for (String k : TEXT) u.p.addProperty(k, k.startsWith("numeroComponenti") ? "-" : "");
        for (String k : INTS) u.p.addProperty(k, 0);
        for (String k : FLAGS) u.p.addProperty(k, false);
        for (String k : CONSENTS) { u.p.addProperty(k, false); u.p.addProperty(dateKey(k), ""); }
        for (String k : new String[]{"Categorie", "Store", "Gift"}) u.p.add(k, new JsonArray());
        u.p.addProperty("LoyaltyCardNumber", "");
        u.p.addProperty("dataIscrizioneLoyaltyJnext", "");
        update(u, b);
        users.put(u.id(), u);
        notify(u, "Benvenuto " + u.p.get("nome").getAsString() + "!", "NORMALINK", "");
        return ok("Registrazione completata", obj("idcustomer", u.id(), "email", email));
    }

    private Reply login(JsonObject b, String dev) {
        for (User u : users.values())
            if (u.p.get("email").getAsString().equals(str(b, "email").trim().toLowerCase()) && u.pwd.equals(str(b, "password"))) {
                if (u.devices.isEmpty() && dev != null) u.devices.add(dev);
                return ok("Login effettuato", view(open(u), dev));
            }
        return err(401, "Email o password non corretti");
    }

    private Reply refreshToken(JsonObject b) {
        Session old = refresh.remove(str(b, "refresh_token"));
        if (old == null || !users.containsKey(old.u.id())) return err(401, "Refresh token non valido");
        Session s = open(old.u);
        return ok("", obj("access_token", s.token, "refresh_token", s.refresh, "access_token_loyalty", s.tokL, "refresh_token_loyalty", s.refL));
    }

    private Reply resetPassword(JsonObject b) {
        User u = null;
        for (User x : users.values()) if (x.p.get("email").getAsString().equals(str(b, "usr").trim().toLowerCase())) u = x;
        if (u == null) return err(404, "Nessun utente con questa email");
        if (str(b, "cmd").equals("resetpwd")) {
            u.resetCode = code6();
            outbox.put(u.p.get("email").getAsString(), u.resetCode);
            return ok("Abbiamo inviato il codice a " + u.p.get("email").getAsString(), new JsonObject());
        }
        if (!str(b, "cmd").equals("changepwd")) return err(400, "Comando sconosciuto");
        if (u.resetCode == null || !u.resetCode.equals(str(b, "code"))) return err(400, "Codice non valido");
        if (str(b, "password").isEmpty()) return err(400, "La nuova password è obbligatoria");
        u.pwd = str(b, "password");
        u.resetCode = null;
        return ok("Password aggiornata, ora puoi accedere", new JsonObject());
    }

    /** Copies the profile keys present in the body; consent dates follow the consents; joining the loyalty programme issues a card. */
    private void update(User u, JsonObject b) {
        for (String k : TEXT) if (b.has(k)) u.p.addProperty(k, str(b, k));
        for (String k : INTS) if (b.has(k) && !b.get(k).isJsonNull()) u.p.addProperty(k, b.get(k).getAsInt());
        for (String k : FLAGS) if (b.has(k) && !b.get(k).isJsonNull()) u.p.addProperty(k, b.get(k).getAsBoolean());
        String today = fmt("yyyy-MM-dd", new Date());
        for (String k : CONSENTS)
            if (b.has(k) && !b.get(k).isJsonNull()) {
                boolean v = b.get(k).getAsBoolean();
                u.p.addProperty(k, v);
                if (!v) u.p.addProperty(dateKey(k), "");
                else if (u.p.get(dateKey(k)).getAsString().isEmpty()) u.p.addProperty(dateKey(k), today);
            }
        if (u.card().isEmpty() && u.p.get("consensoPrivacyLoyaltyJnext").getAsBoolean() && u.p.get("accettazioneRegolamentoLoyaltyJnext").getAsBoolean()) {
            u.p.addProperty("LoyaltyCardNumber", String.format("04%011d", Long.parseLong(u.id())));
            u.p.addProperty("dataIscrizioneLoyaltyJnext", today);
        }
    }

    private Session open(User u) {
        Session s = new Session();
        s.u = u;
        s.token = tok();
        s.refresh = tok();
        access.put(s.token, s);
        refresh.put(s.refresh, s);
        u.sessions.add(s);
        syncLoyalty(s);
        return s;
    }

    /** Loyalty tokens exist while the user holds a loyalty card. */
    private void syncLoyalty(Session s) {
        if (!s.u.card().isEmpty() && s.tokL.isEmpty()) {
            s.tokL = tok();
            s.refL = tok();
            loyalty.put(s.tokL, s);
        } else if (s.u.card().isEmpty() && !s.tokL.isEmpty()) {
            loyalty.remove(s.tokL);
            s.tokL = s.refL = "";
        }
    }

    /** The profile as the app reads it (itemUtente), with this session's tokens and this device's permissions. */
    private JsonObject view(Session s, String dev) {
        syncLoyalty(s);
        JsonObject v = s.u.p.deepCopy();
        v.add("Abilitazioni", obj("GIFT", s.u.devices.contains(dev), "Lista_Spesa", true, "Loyalty", !s.u.card().isEmpty()));
        v.addProperty("token", s.token);
        v.addProperty("refreshToken", s.refresh);
        v.addProperty("tokenLoyalty", s.tokL);
        v.addProperty("refreshTokenLoyalty", s.refL);
        return v;
    }

    private void notify(User u, String title, String tipologia, String link) {
        Date now = new Date();
        u.push.add(obj("Id", String.valueOf(++seq), "title", title, "data", fmt("yyyy-MM-dd HH:mm", now), "data_ora", fmt("yyyy-MM-dd HH:mm:ss", now),
                "letta", false, "Link", link, "Tipologia", tipologia));
    }

    // ---------------------------------------------------------------- legacy API

    private Reply legacy(String path, Map<String, String> q, JsonObject b) {
        String today = fmt("yyyy-MM-dd", new Date());
        switch (path) {
            case "web/ws_getOfferta.aspx":
                for (JsonElement o : cat.getAsJsonArray("offers")) {
                    JsonObject x = o.getAsJsonObject();
                    if (x.get("visibileAPP").getAsBoolean() && within(x, "validaDal", "validaAl", today)) return new Reply(200, x.toString());
                }
                return new Reply(200, obj("id", -1).toString());
            case "web/iniziativemd/iniziativemd.aspx":
            case "web/concorsimd/concorsimd.aspx":
                boolean ini = path.startsWith("web/iniziative");
                if (!(ini ? "getiniziativemd" : "getconcorsimd").equals(q.get("cmd"))) return err(400, "Comando sconosciuto");
                JsonArray list = new JsonArray();
                for (JsonElement c : cat.getAsJsonArray(ini ? "initiatives" : "contests")) {
                    JsonObject x = c.getAsJsonObject().deepCopy();
                    x.addProperty("visibile", x.get("visibile").getAsBoolean() && within(x, "validoDal", "validoAl", today));
                    list.add(x);
                }
                return new Reply(200, list.toString());
            case "web/product/product.aspx":
                String pv = q.getOrDefault("pv", "");
                if (!"product".equals(q.get("cmd"))) return err(400, "Comando sconosciuto");
                if (!md5(pv + "|agora").equals(q.get("key"))) return err(403, "Chiave non valida");
                if (store(pv) == null) return err(404, "Punto vendita sconosciuto: " + pv);
                JsonArray prods = new JsonArray();
                for (JsonElement e : cat.getAsJsonArray("products")) {
                    JsonObject x = e.getAsJsonObject().deepCopy();
                    JsonElement in = x.remove("stores");
                    if ((in == null || in.getAsJsonArray().contains(new JsonPrimitive(pv)))
                            && (!"1".equals(q.get("volantino")) || x.get("volantino").getAsInt() == 1)) prods.add(x);
                }
                return ok("", prods);
            case "api/goodify/purchasedonation":
            case "api/goodify/getdonation":
                Session s = access.get(str(b, "token"));
                if (s == null || !users.containsKey(s.u.id())) return err(401, "Sessione scaduta o non valida");
                if (path.endsWith("getdonation")) return ok("", arr(obj("Donation", s.u.donations)));
                String qr = str(b, "qr_code");
                if (!qr.startsWith("MD_SPA")) return err(400, "QR code non valido");
                if (!usedQr.add(qr)) return err(409, "Questo scontrino è già stato usato per una donazione");
                JsonArray as = cat.getAsJsonArray("associations");
                JsonObject a = as.get(Math.floorMod(qr.hashCode(), as.size())).getAsJsonObject();
                String id = String.valueOf(++seq), now = fmt("dd/MM/yyyy HH:mm:ss", new Date());
                JsonArray store = s.u.p.getAsJsonArray("Store");
                JsonObject d = obj("Goodify_donationId", id, "Goodify_donation", qr, "Goodify_donatedAmount", "1,00", "Goodify_donatedValuta", "EUR",
                        "Goodify_date_donation", now, "Goodify_associationName", a.get("name"), "Goodify_UrldonationId", a.get("url").getAsString() + "?donation=" + id,
                        "codice_operatore", "", "codice_negozio", store.isEmpty() ? "" : store.get(0).getAsJsonObject().get("id").getAsString(), "id_cassa", "",
                        "date_qrlocked_locked", now, "intLockedVerify", "1", "id_transazione", qr.substring(6), "data_transazione", now, "importo_speso", "");
                s.u.donations.add(d);
                return ok("Grazie per la tua donazione a " + a.get("name").getAsString(), arr(obj("Donation", arr(d))));
            default: return err(404, "Risorsa non trovata: " + path);
        }
    }

    // ---------------------------------------------------------------- stores, receipts, web store

    private Reply stores(String path, Map<String, String> q) {
        if (!path.equals("stores/search")) return err(404, "Risorsa non trovata");
        if (q.getOrDefault("private_key", "").isEmpty()) return new Reply(401, obj("status", "REQUEST_DENIED", "description", "private_key mancante").toString());
        JsonArray all = cat.getAsJsonArray("stores"), page = new JsonArray();
        int per = Integer.parseInt(q.getOrDefault("stores_by_page", "100")), n = Integer.parseInt(q.getOrDefault("page", "1"));
        for (int i = (n - 1) * per; i < Math.min(all.size(), n * per); i++) page.add(all.get(i));
        return new Reply(200, obj("type", "FeatureCollection", "features", page, "pagination", obj("page", n, "pageCount", Math.max(1, (all.size() + per - 1) / per))).toString());
    }

    private Reply receipts(String path, Map<String, String> q, Headers h) {
        if (!path.equals("prd/v1/GetReceipt")) return err(404, "Risorsa non trovata");
        Session s = loyalty.get(String.valueOf(h.getFirst("apikey")));
        if (s == null) return err(401, "apikey non valida");
        if (!s.u.card().equals(q.get("fidelityCard"))) return err(403, "Carta non associata all'utente");
        return new Reply(200, receipts.getOrDefault(s.u.card(), new JsonArray()).toString());
    }

    private Reply webstore(String path, Map<String, String> q, Headers h) {
        String auth = h.getFirst("Authorization");
        if (auth == null || !auth.startsWith("Basic ") || auth.length() == 6) return err(401, "Chiave del servizio mancante");
        JsonObject ws = cat.getAsJsonObject("webstore");
        String idc = q.getOrDefault("id_category", "");
        switch (path) {
            case "api/categorie": return new Reply(200, category(ws, "2").toString());
            case "api/prodotti": return new Reply(200, products(ws, idc, null, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, null).toString());
            case "api/cerca": return new Reply(200, products(ws, "2", null, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, q.getOrDefault("q", "").toLowerCase()).toString());
            case "api/filtri":
                JsonArray ps = products(ws, idc, null, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, null);
                double min = Double.MAX_VALUE, max = 0;
                Map<String, Integer> brands = new TreeMap<>();
                for (JsonElement e : ps) {
                    double pr = e.getAsJsonObject().get("pricetaxincluded").getAsDouble();
                    min = Math.min(min, pr);
                    max = Math.max(max, pr);
                    brands.merge(e.getAsJsonObject().get("Marca").getAsString(), 1, Integer::sum);
                }
                JsonArray marca = new JsonArray();
                brands.forEach((k, v) -> {
                    String facet = "Marca-" + URLEncoder.encode(k, UTF_8);
                    marca.add(obj("displayed", true, "label", k, "type", "manufacturer", "magnitude", v, "nextEncodedFacets", facet,
                            "nextEncodedFacetsURL", "https://webstore.shop.example/filtra?id_category=" + idc + "&q=/" + facet, "active", false, "facetLabel", "Marca"));
                });
                return new Reply(200, arr(
                        obj("label", "Prezzo", "displayed", true, "type", "price", "widgetType", "slider", "filters", new JsonArray(),
                                "properties", obj("min", ps.isEmpty() ? 0 : Math.floor(min), "max", Math.ceil(max), "range", true)),
                        obj("label", "Marca", "displayed", true, "type", "manufacturer", "widgetType", "checkbox", "filters", marca)).toString());
            case "filtra":
                double lo = Double.NEGATIVE_INFINITY, hi = Double.POSITIVE_INFINITY;
                Set<String> want = null;
                for (String part : q.getOrDefault("q", "").split("/")) {
                    String[] f = part.split("-");
                    if (f[0].equals("Prezzo") && f.length == 3) { lo = Double.parseDouble(f[1]); hi = Double.parseDouble(f[2]); }
                    if (f[0].equals("Marca")) { want = new HashSet<>(); for (int i = 1; i < f.length; i++) want.add(f[i]); }
                }
                JsonArray ids = new JsonArray();
                products(ws, idc, want, lo, hi, null).forEach(e -> ids.add(obj("id_product", e.getAsJsonObject().get("id").getAsString())));
                return new Reply(200, obj("products", ids).toString());
            default: return err(404, "Risorsa non trovata: " + path);
        }
    }

    private JsonObject category(JsonObject ws, String id) {
        JsonObject c = null, children = new JsonObject();
        for (JsonElement e : ws.getAsJsonArray("categories")) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("id_category").getAsString().equals(id)) c = x.deepCopy();
            if (x.get("id_parent").getAsString().equals(id)) children.add(x.get("id_category").getAsString(), category(ws, x.get("id_category").getAsString()));
        }
        if (c != null) c.add("children", children);
        return c;
    }

    /** Products of the category and its subcategories, within the price range, of the brands (all if null), matching the text (any if null). */
    private JsonArray products(JsonObject ws, String idc, Set<String> brands, double lo, double hi, String text) {
        JsonObject tree = category(ws, idc);
        Set<String> ids = new HashSet<>();
        List<JsonObject> todo = new ArrayList<>();
        if (tree != null) todo.add(tree);
        while (!todo.isEmpty()) {
            JsonObject c = todo.remove(0);
            ids.add(c.get("id_category").getAsString());
            c.getAsJsonObject("children").entrySet().forEach(e -> todo.add(e.getValue().getAsJsonObject()));
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : ws.getAsJsonArray("products")) {
            JsonObject x = e.getAsJsonObject();
            double pr = x.get("pricetaxincluded").getAsDouble();
            String words = (x.get("Nome").getAsString() + " " + x.get("Marca").getAsString() + " " + x.get("DescrizioneBreve").getAsString()).toLowerCase();
            if (ids.contains(x.get("id_category").getAsString()) && pr >= lo && pr <= hi
                    && (brands == null || brands.contains(x.get("Marca").getAsString())) && (text == null || words.contains(text))) out.add(x);
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject store(String codicemd) {
        for (JsonElement e : cat.getAsJsonArray("stores"))
            if (e.getAsJsonObject().getAsJsonObject("properties").getAsJsonObject("user_properties").get("codicemd").getAsString().equals(codicemd))
                return e.getAsJsonObject();
        return null;
    }

    private JsonObject gift(String code) {
        for (JsonElement e : cat.getAsJsonArray("giftcards")) if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        return null;
    }

    private static boolean within(JsonObject x, String from, String to, String day) {
        return x.get(from).getAsString().compareTo(day) <= 0 && x.get(to).getAsString().compareTo(day) >= 0;
    }

    private static String dateKey(String consent) { return "data" + Character.toUpperCase(consent.charAt(0)) + consent.substring(1); }

    private static String str(JsonObject b, String k) { return b.has(k) && !b.get(k).isJsonNull() ? b.get(k).getAsString() : ""; }

    private static String fmt(String pattern, Date d) { return new SimpleDateFormat(pattern).format(d); }

    private String tok() { return new BigInteger(160, rnd).toString(16); }

    private String code6() { return String.format("%06d", rnd.nextInt(1_000_000)); }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    private static Reply ok(String messaggio, JsonElement payload) {
        return new Reply(200, obj("esito", 1, "messaggio", messaggio, "payload", payload).toString());
    }

    /** The error shape the app reads: esito/code/messaggio (Esito, checkForError), message (POST), description (GET). */
    private static Reply err(int status, String msg) {
        return new Reply(status, obj("esito", 0, "code", String.valueOf(status), "messaggio", msg, "message", msg, "description", msg).toString());
    }
}
