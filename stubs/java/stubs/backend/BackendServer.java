// Stand-in for the app's own backend server (REST under api/1/, api/2/, api/store/ and GraphQL
// under graph/), which cannot be had here. It keeps its data in memory, on 127.0.0.1 only.
package stubs.backend;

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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server: {@link #start(int)} binds 127.0.0.1 (0 = any free port), {@link #baseUrl()} is the
 * REST base the app's Retrofit clients use, {@link #stop()} ends it.
 */
public final class BackendServer {

    /** REST answers leave null fields out, as a server on Gson's defaults writes them; GraphQL answers keep them. */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Gson GRAPH_GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[] PREFIXES = {"/api/1/", "/api/2/", "/api/store/", "/graph/", "/"};

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    final Store store;

    private BackendServer(HttpServer http) {
        this.http = http;
        this.store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        Api.register(this);
        GraphQl.register(this);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        BackendServer server = new BackendServer(http);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/api/1/"; api/2/, api/store/ and graph/ sit beside it. */
    public String baseUrl() {
        return store.base + "api/1/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + server.baseUrl());
    }

    // ---- routing ----

    interface Handler {
        JsonElement handle(Req q) throws Exception;
    }

    private record Route(String method, Pattern pattern, boolean auth, Handler handler) {
    }

    /** Adds a route; "{}" in the path stands for one path segment. */
    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), true, handler));
    }

    /** Adds a route that needs no access token. */
    void open(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), false, handler));
    }

    /** An error answer: HTTP code plus the error key the app's ErrorMessageEnum reads. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String key;

        ApiError(int code, String key, String message) {
            super(message);
            this.code = code;
            this.key = key;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String raw = ex.getRequestURI().getRawPath();
            String path = raw;
            for (String prefix : PREFIXES) {
                if (raw.startsWith(prefix)) {
                    path = raw.substring(prefix.length());
                    break;
                }
            }
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Req q = new Req(ex, path, store);
            Store.Media media = path.startsWith("media/") ? store.media(path.substring(6)) : null;
            if (media != null && ex.getRequestMethod().equals("GET")) {
                out = media.bytes();
                type = media.type();
            } else {
                out = (raw.startsWith("/graph/") ? GRAPH_GSON : GSON).toJson(dispatch(q)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            code = e.code;
            out = GSON.toJson(errorBody(e.key, e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 400;
            out = GSON.toJson(errorBody("PAYLOAD_INVALID", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement dispatch(Req q) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(q.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(q.method)) continue;
            q.p = new String[m.groupCount()];
            // URLDecoder reads '+' as a space, as form encoding does, though '+' is literal in a
            // URL path, so a path value such as a+b reaches the handler as "a b".
            for (int i = 0; i < q.p.length; i++) q.p[i] = URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
            synchronized (store) {
                if (r.auth) {
                    Long uid = store.userForToken(q.token());
                    if (uid == null) throw new ApiError(401, "UNAUTHORIZED", "Missing or unknown access token");
                    q.uid = uid;
                }
                return r.handler.handle(q);
            }
        }
        // This 405 answer carries no Allow header naming the permitted methods, which HTTP
        // requires of a 405.
        if (pathKnown) throw new ApiError(405, "INCORRECT_URL", q.method + " not allowed on " + q.path);
        throw new ApiError(404, "INCORRECT_URL", "No endpoint " + q.method + " " + q.path);
    }

    private static JsonObject errorBody(String key, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("key", key);
        error.addProperty("type", "error");
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.addProperty("status", "error");
        body.addProperty("message", message);
        body.addProperty("detailedMessage", message);
        body.addProperty("errorId", UUID.randomUUID().toString());
        body.add("errors", errors);
        return body;
    }

    // ---- request ----

    /** One request: method, path below the API prefix, path values, query, body (JSON or multipart). */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        final String contentType;
        final Store s;
        private final HttpExchange ex;
        String[] p;
        long uid;
        private List<Multipart.Part> parts;
        private JsonObject json;

        Req(HttpExchange ex, String path, Store s) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.s = s;
            this.body = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            this.contentType = ct == null ? "" : ct;
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) {
                for (String kv : rq.split("&")) {
                    if (kv.isEmpty()) continue;
                    int i = kv.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                    query.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }

        /** The access token: "Authorization: TOKEN" or "Bearer TOKEN", else ?access_token=. */
        String token() {
            String h = ex.getRequestHeaders().getFirst("Authorization");
            if (h != null && h.regionMatches(true, 0, "Bearer ", 0, 7)) h = h.substring(7);
            if (h == null || h.isBlank()) h = query.get("access_token");
            return h == null ? null : h.trim();
        }

        long id(int i) {
            try {
                return Long.parseLong(p[i]);
            } catch (NumberFormatException e) {
                throw new ApiError(404, "MISSING_ITEM", "Not a valid id: " + p[i]);
            }
        }

        List<Multipart.Part> parts() {
            if (parts == null) parts = Multipart.parse(contentType, body);
            return parts;
        }

        /** The JSON body, or the JSON in the multipart part named "body"; {} when empty. */
        JsonObject json() {
            if (json != null) return json;
            String text = null;
            if (contentType.startsWith("multipart/")) {
                for (Multipart.Part part : parts()) {
                    if ("body".equals(part.name())) text = new String(part.data(), StandardCharsets.UTF_8);
                }
            } else {
                text = new String(body, StandardCharsets.UTF_8);
            }
            JsonElement e = text == null || text.isBlank() ? null : JsonParser.parseString(text);
            json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            return json;
        }

        /** The first uploaded file part (one with a file name, or named "file"), or null. */
        Multipart.Part file() {
            if (!contentType.startsWith("multipart/")) return null;
            for (Multipart.Part part : parts()) {
                if (part.fileName() != null || "file".equals(part.name())) return part;
            }
            return null;
        }
    }
}
