// Stand-in for the shop's backend, written for this project: the HTTP server and its routes.
package com.quaratra.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * A small HTTP server on 127.0.0.1 that answers the app's requests from an in-memory {@link Shop}.
 *
 * <p>Requests: POST with an application/x-www-form-urlencoded body of two fields, key (the AES
 * key, RSA-encrypted) and data (the JSON parameters, AES-encrypted); see {@link Crypto}. Other
 * plain fields and query parameters are taken as plain parameters; a request with no fields has
 * empty parameters. Routing is by path only: the app's many hosts all mean this one backend.
 * An unknown path answers HTTP 404.
 *
 * <p>From a test: {@code BackendStandIn backend = new BackendStandIn(); String url = backend.start();}
 * ... {@code backend.stop();}. On its own: {@code java com.quaratra.backend.BackendStandIn [port]}.
 *
 * <p>Endpoints are added area by area: each area class has a static
 * {@code register(Map<String, Endpoint> routes)} and is listed in {@link #AREAS}.
 */
public final class BackendStandIn {

    /** Every area of the backend; a new area class is added here. */
    static final List<Consumer<Map<String, Endpoint>>> AREAS = Arrays.asList(
            StartArea::register,
            AccountArea::register,
            HomeArea::register,
            GoodsArea::register,
            CartArea::register,
            ConvertArea::register,
            OrderArea::register,
            StoreArea::register,
            WalletArea::register,
            HospitalArea::register,
            MineArea::register,
            MerchantArea::register);

    public static final int DEFAULT_PORT = 8089;

    private final Shop shop;
    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;

    /** With a fresh shop from /shop.json on the class path. */
    public BackendStandIn() {
        this(new Shop());
    }

    public BackendStandIn(Shop shop) {
        this.shop = shop;
        for (Consumer<Map<String, Endpoint>> area : AREAS) {
            area.accept(routes);
        }
    }

    /** Starts on a free port; returns the base URL, e.g. http://127.0.0.1:41234. */
    public String start() throws IOException {
        return start(0);
    }

    /** Starts on the given port (0 = a free one); returns the base URL. */
    public synchronized String start(int port) throws IOException {
        if (server != null) {
            return baseUrl();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        // The default executor serves one exchange at a time, so handlers never run together.
        server.start();
        return baseUrl();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public synchronized int port() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public Shop shop() {
        return shop;
    }

    /** The route table, path to handler: a test may add or replace a route. */
    public Map<String, Endpoint> routes() {
        return routes;
    }

    /** "METHOD path -> HTTP status/answer code" of each request served so far, in order. */
    public List<String> requestLog() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    // ---- serving ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String line = ex.getRequestMethod() + " " + path;
        try {
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                requestLog.add(line + " -> 404");
                System.err.println("[backend] no route for " + line);
                send(ex, 404, Answer.fail("404", "没有这个接口: " + path));
                return;
            }
            JsonObject answer;
            JsonObject params;
            try {
                params = readParams(ex);
                params.addProperty(SELF, baseUrl());
            } catch (Exception e) {
                requestLog.add(line + " -> bad parameters");
                System.err.println("[backend] cannot read the parameters of " + line + ": " + e);
                send(ex, 200, Answer.fail("500", "参数解密失败"));
                return;
            }
            synchronized (shop) {
                answer = endpoint.answer(params, shop);
            }
            requestLog.add(line + " -> " + Shop.str(answer, "code"));
            send(ex, 200, answer);
        } catch (Exception e) {
            requestLog.add(line + " -> error " + e);
            System.err.println("[backend] " + line + " failed:");
            e.printStackTrace();
            send(ex, 200, Answer.fail("500", "服务器错误"));
        } finally {
            ex.close();
        }
    }

    /** Query parameters, then the form body; key+data are decrypted into the parameters. */
    private static JsonObject readParams(HttpExchange ex) throws Exception {
        Map<String, String> fields = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), fields);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0 && (type == null || type.toLowerCase().startsWith("application/x-www-form-urlencoded"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        // A multipart body (image upload): plain parts are fields, file parts parameter objects.
        Map<String, JsonObject> files = new LinkedHashMap<>();
        if (body.length > 0 && Multipart.is(type)) {
            Multipart.read(type, body, fields, files);
        }

        JsonObject params = new JsonObject();
        String data = fields.remove("data");
        String key = fields.remove("key");
        if (data != null && !data.isEmpty()) {
            if (key == null || key.isEmpty()) {
                throw new IllegalArgumentException("data without key");
            }
            String json = Crypto.decryptData(Crypto.decryptKey(key), data);
            JsonElement e = new JsonParser().parse(json);
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                    params.add(m.getKey(), m.getValue());
                }
            }
        }
        for (Map.Entry<String, String> f : fields.entrySet()) {
            if (!params.has(f.getKey())) {
                params.addProperty(f.getKey(), f.getValue());
            }
        }
        for (Map.Entry<String, JsonObject> f : files.entrySet()) {
            params.add(f.getKey(), f.getValue());
        }
        return params;
    }

    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(name, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The field of an answer made by {@link #page}: such an answer is sent as its HTML text. */
    static final String HTML = "$html";

    /** An answer that is a web page (text/html), for the paths the app opens in its web view. */
    static JsonObject page(String html) {
        JsonObject answer = Answer.ok();
        answer.addProperty(HTML, html);
        return answer;
    }

    /** The field of an answer made by {@link #picture}: such an answer is sent as its PNG bytes. */
    static final String PNG = "$png";

    /** An answer that is a PNG picture (image/png), for the pictures the app loads from here. */
    static JsonObject picture(byte[] png) {
        JsonObject answer = Answer.ok();
        answer.addProperty(PNG, Base64.getEncoder().encodeToString(png));
        return answer;
    }

    /** The parameter that every handler gets beside the request's: this stand-in's base URL. */
    static final String SELF = "$self";

    private static void send(HttpExchange ex, int status, JsonObject answer) throws IOException {
        JsonElement html = answer.get(HTML);
        JsonElement png = answer.get(PNG);
        byte[] bytes = png != null ? Base64.getDecoder().decode(png.getAsString())
                : (html != null ? html.getAsString() : answer.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", png != null ? "image/png"
                : html != null ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs on its own: port from the first argument, else -Dbackend.port, else 8089. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("backend.port", DEFAULT_PORT);
        BackendStandIn backend = new BackendStandIn();
        String url = backend.start(port);
        System.out.println(url);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
    }
}
