/*
 * Each request goes through serve in a fixed order. The first registered route whose method and
 * path pattern both match is chosen, so an earlier registration wins, and an unmatched path gets
 * 404 before the body is read. A POST or PUT body is then CBC-decrypted, and the signature is
 * checked over that decrypted text. The Bearer token is looked up only for routes added with
 * route. Last, the text is parsed as a JSON object and the handler runs. A Failure thrown at any
 * step sets the envelope's status, message and reason codes, any other exception gives 500, and
 * the envelope's Code is the same number sent as the HTTP status. Each response is GCM-encrypted
 * under a fresh random IV.
 */
package com.talletor.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the loyalty programme's backend (all its services, on every base URL the app
 * names): an HTTP server on 127.0.0.1 that speaks the app's protocol. Request bodies arrive
 * AES-CBC encrypted and are decrypted; the sign_auth HMAC is verified; the Bearer token must be
 * one this server issued and still valid (else 401, which makes the app renew it); every response
 * is the CommonJsonObjModel envelope {Code, Message, Success, FailureReasons, Data}, AES-GCM
 * encrypted. Routes are matched by path only (hosts are ignored), case-insensitively.
 * Modules add their routes with {@link #route}; the state they share is {@link #backend}.
 */
public class BackendServer {

    /** The app's development credentials (CommonController.init()); this server holds the same. */
    public static final String ENCRYPTION_KEY = "devbuild-field-key-0123456789abc";
    static final String SECRET_KEY = "devbuild-hmac-secret-key";
    static final String API_KEY = "devbuild-api-key";
    static final String CLIENT_ID = "devbuild-android";
    public static final String PROGRAM_ID = "de700000-0000-4000-8000-000000000001";

    /** Registers every module's routes: one line per module. */
    public void registerAll() {
        TokenService.register(this);
        ProgramConfigService.register(this);
        MemberService.register(this);
        HomeService.register(this);
        PaymentService.register(this);
        GiftCardService.register(this);
        FlightService.register(this);
        BusService.register(this);
        HotelService.register(this);
        MovieService.register(this);
        RechargeService.register(this);
        OfferService.register(this);
        PartnerService.register(this);
        MerchandiseService.register(this);
    }

    /** Answers a call: returns the envelope's Data (anything Gson serialises), or throws {@link Failure}. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A failed call: HTTP status (200 means a business failure with Success false), message, FailureReasons codes. */
    public static class Failure extends RuntimeException {
        public final int status;
        public final int[] reasonCodes;

        public Failure(String message) {
            this(200, message);
        }

        public Failure(int status, String message, int... reasonCodes) {
            super(message);
            this.status = status;
            this.reasonCodes = reasonCodes;
        }
    }

    /** A successful answer with its own Message (the default is "Success"). */
    public static class Reply {
        final Object data;
        final String message;

        public Reply(Object data, String message) {
            this.data = data;
            this.message = message;
        }
    }

    /** One incoming call, decrypted and verified. */
    public static class Call {
        public final BackendServer server;
        public final Backend backend;
        public final String method;
        public final String path;
        /** The decrypted JSON body; empty for GET and DELETE. */
        public final JsonObject body;
        public final Map<String, String> pathParams;
        public final Map<String, String> query;
        final HttpExchange exchange;
        /** The member the access token was issued to; null for a guest token. */
        public final String memberId;

        Call(BackendServer server, HttpExchange exchange, String path, JsonObject body,
             Map<String, String> pathParams, Map<String, String> query, String memberId) {
            this.server = server;
            this.backend = server.backend;
            this.method = exchange.getRequestMethod();
            this.exchange = exchange;
            this.path = path;
            this.body = body;
            this.pathParams = pathParams;
            this.query = query;
            this.memberId = memberId;
        }

        public String param(String name) {
            return pathParams.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A body field as text; null when absent or JSON null. */
        public String str(String field) {
            JsonElement e = body.get(field);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** A body field that the app encrypted on its own (field-level CBC), decrypted. */
        public String decrypted(String field) {
            String value = str(field);
            return value == null ? null : decryptField(value);
        }

        public <T> T body(Class<T> type) {
            return GSON.fromJson(body, type);
        }

        /** The caller's member id; a guest token is refused with 403. */
        public String requireMember() {
            if (memberId == null) {
                throw new Failure(403, "Please sign in to continue.");
            }
            return memberId;
        }
    }

    static final Gson GSON = new GsonBuilder().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    public final Backend backend = new Backend();
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final int requestedPort;
    private HttpServer http;

    public BackendServer() {
        this(0);
    }

    public BackendServer(int port) {
        this.requestedPort = port;
    }

    public BackendServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        http.createContext("/", this::serve);
        http.start();
        log("listening on " + url());
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, the value for the app's "backend.url" system property. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Adds a route for a member's or guest's call; pattern like "/V2/Member/{id}/GetPointBalance". */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler, true));
    }

    /** Adds a route that needs a valid signature but no access token (the token endpoints). */
    public void openRoute(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler, false));
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;
        final boolean tokenRequired;

        Route(String method, String template, Handler handler, boolean tokenRequired) {
            this.method = method;
            this.handler = handler;
            this.tokenRequired = tokenRequired;
            StringBuilder regex = new StringBuilder();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        int status;
        Object data = null;
        String message = "Success";
        int[] reasons = {};
        boolean success = false;
        try {
            Route route = null;
            Matcher match = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (r.method.equalsIgnoreCase(method) && m.matches()) {
                    route = r;
                    match = m;
                    break;
                }
            }
            if (route == null) {
                throw new Failure(404, "Not found: " + method + " " + path);
            }
            String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean hasBody = method.equals("POST") || method.equals("PUT");
            String plain = "";
            if (hasBody) {
                try {
                    plain = decryptBody(raw);
                } catch (GeneralSecurityException | IllegalArgumentException e) {
                    throw new Failure(400, "The request could not be decrypted.");
                }
            }
            verifySignature(exchange, hasBody ? plain : null);
            String memberId = null;
            if (route.tokenRequired) {
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                Backend.Token token = auth != null && auth.startsWith("Bearer ")
                        ? backend.token(auth.substring(7)) : null;
                if (token == null) {
                    throw new Failure(401, "Access token missing, unknown or expired.");
                }
                memberId = token.memberId;
            }
            JsonObject body = new JsonObject();
            if (hasBody && !plain.trim().isEmpty()) {
                JsonElement parsed = JsonParser.parseString(plain);
                if (!parsed.isJsonObject()) {
                    throw new Failure(400, "The request body is not a JSON object.");
                }
                body = parsed.getAsJsonObject();
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < route.names.size(); i++) {
                params.put(route.names.get(i), URLDecoder.decode(match.group(i + 1), "UTF-8"));
            }
            Object result = route.handler.handle(new Call(this, exchange, path, body, params,
                    parseQuery(exchange.getRequestURI().getRawQuery()), memberId));
            status = 200;
            success = true;
            if (result instanceof Reply) {
                data = ((Reply) result).data;
                message = ((Reply) result).message;
            } else {
                data = result;
            }
        } catch (Failure f) {
            status = f.status;
            message = f.getMessage();
            reasons = f.reasonCodes;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            message = "Internal error: " + e;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("Code", status);
        envelope.addProperty("Message", message);
        envelope.addProperty("Success", success);
        JsonArray failureReasons = new JsonArray();
        for (int code : reasons) {
            JsonObject reason = new JsonObject();
            reason.addProperty("Code", code);
            reason.addProperty("Message", message);
            failureReasons.add(reason);
        }
        envelope.add("FailureReasons", failureReasons);
        envelope.add("Data", data == null ? null : GSON.toJsonTree(data));
        log(method + " " + path + " -> " + status + ("Success".equals(message) ? "" : " " + message));
        backend.recordCall(method + " " + path + " " + status);
        byte[] out = encryptResponse(envelope.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null && !rawQuery.isEmpty()) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    // ---- protocol (inventory core.md part D) ----

    /** sign_auth = apiKey:Base64(HmacSHA256(secret, input)):nonce:timestamp, input as RequestHeaders builds it. */
    private void verifySignature(HttpExchange exchange, String plainBody) throws Exception {
        String signAuth = exchange.getRequestHeaders().getFirst("sign_auth");
        String nonce = exchange.getRequestHeaders().getFirst("nounce");
        String timestamp = exchange.getRequestHeaders().getFirst("timestamp");
        String[] parts = signAuth == null ? new String[0] : signAuth.split(":", -1);
        if (parts.length != 4 || !API_KEY.equals(parts[0]) || !parts[2].equals(nonce) || !parts[3].equals(timestamp)
                || !CLIENT_ID.equals(exchange.getRequestHeaders().getFirst("client_id"))) {
            throw new Failure(400, "The request signature is missing or malformed.");
        }
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String tail = plainBody == null ? "" : sha256Base64(plainBody);
        List<String> urls = new ArrayList<>();
        if (query != null) {
            urls.add(host + path + "?" + query);
        }
        urls.add(host + path);
        for (String url : urls) {
            String input = CLIENT_ID + "|" + exchange.getRequestMethod() + "|"
                    + URLEncoder.encode(url, "utf-8").toLowerCase() + "|" + nonce + "|" + timestamp + "|" + tail;
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] expected = mac.doFinal(input.getBytes(StandardCharsets.UTF_8));
            byte[] given;
            try {
                given = Base64.getDecoder().decode(parts[1]);
            } catch (IllegalArgumentException e) {
                break;
            }
            if (MessageDigest.isEqual(expected, given)) {
                return;
            }
        }
        throw new Failure(400, "The request signature does not match.");
    }

    static String sha256Base64(String text) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** NetworkUtil.getAesKey: the first 32 characters of the Base64 SHA-256 of the key, as bytes. */
    static byte[] bodyKey() {
        try {
            return sha256Base64(ENCRYPTION_KEY).substring(0, 32).getBytes(StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Aes256Algorithm.encryptCbc's inverse: key = the key text's bytes in 32 zero-filled bytes, IV = its first 16. */
    static String decryptCbc(String base64, byte[] keyText) throws GeneralSecurityException {
        byte[] key = new byte[32];
        byte[] iv = new byte[16];
        System.arraycopy(keyText, 0, key, 0, Math.min(keyText.length, 32));
        System.arraycopy(keyText, 0, iv, 0, Math.min(keyText.length, 16));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return new String(c.doFinal(Base64.getMimeDecoder().decode(base64.replaceAll("\\s", ""))), StandardCharsets.UTF_8);
    }

    static String decryptBody(String raw) throws GeneralSecurityException {
        return decryptCbc(raw, bodyKey());
    }

    /** A field the app encrypted with encryptCbc(value, CommonController.encryptionKey). */
    public static String decryptField(String value) {
        try {
            return decryptCbc(value, ENCRYPTION_KEY.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Failure(400, "An encrypted field could not be decrypted.");
        }
    }

    /** Aes256Algorithm.decryptGcm's counterpart: Base64(iv(32) || ciphertext || tag(16)). */
    static String encryptResponse(String json) {
        try {
            byte[] iv = new byte[32];
            RANDOM.nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(bodyKey(), "AES"), new GCMParameterSpec(128, iv));
            byte[] ct = c.doFinal(json.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + ct.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(ct, 0, out, iv.length, ct.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
