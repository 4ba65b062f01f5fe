// Stand-in for the app's back end, which can't be had: a small HTTP server on 127.0.0.1 whose
// answers are computed from an in-memory store loaded from stubs/server/seed.json.
package com.garritia.youchi.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's back end on 127.0.0.1.
 * <ul>
 * <li>/api/&lt;path&gt;: HttpEngine.request paths; /shop/&lt;path&gt;: requestShop paths. POST form
 * (x-www-form-urlencoded, UTF-8) or multipart/form-data; query parameters count too. Always HTTP
 * 200 with {"code":200,"msg":"","result":...,"tag":""}; errors code 500 (806 for a missing or
 * unknown token) with a Chinese msg.</li>
 * <li>/shop/upload/image: multipart photo upload, result = the image key of the stored file.</li>
 * <li>/images/&lt;key&gt;: seeded files of stubs/server/images/ and uploads; a size segment
 * (/small/, /medium/, /large/) and a shop size suffix ("@100w_100h...") are ignored.</li>
 * <li>/h5/...: small HTML pages (news, shares, invite, shop, rules), see {@link H5Pages}.</li>
 * </ul>
 * Endpoints are registered by exact path string, as the app's code writes it (typos included):
 * see {@link AccountApi}. The store is loaded at {@link #start} and by {@link #reset}.
 */
public class FakeServer {

    public static final int DEFAULT_PORT = 18080;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Path dataDir;
    private final Map<String, Handler> apiRoutes = new HashMap<>();
    private final Map<String, Handler> shopRoutes = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private Store store;

    /** data (seed.json, images/) from {@link #defaultDataDir()} */
    public FakeServer() {
        this(defaultDataDir());
    }

    /** data (seed.json, images/) from dataDir */
    public FakeServer(Path dataDir) {
        this.dataDir = dataDir;
        // HttpEngine.uploadShopPhoto: one photo, answered with its image key
        shop("upload/image", req -> {
            if (req.files().isEmpty()) {
                throw ApiError.fail("请选择图片");
            }
            return req.store().saveUpload(req.files().values().iterator().next());
        });
        // the endpoints of each area
        AccountApi.register(this);
        ShopApi.register(this);
        OrderApi.register(this);
        GroupApi.register(this);
        FindApi.register(this);
        FoodieApi.register(this);
        MyApi.register(this);
        OlderApi.register(this);
    }

    // ---------------------------------------------------------------- routes

    /** registers an endpoint at /api/&lt;path&gt; (a path of HttpEngine.request) */
    public void api(String path, Handler handler) {
        apiRoutes.put(path, handler);
    }

    /** registers an endpoint at /shop/&lt;path&gt; (a path of HttpEngine.requestShop) */
    public void shop(String path, Handler handler) {
        shopRoutes.put(path, handler);
    }

    /** exact path first; then ignoring blanks, for the app's paths with a stray space */
    private static Handler route(Map<String, Handler> routes, String path) {
        Handler handler = routes.get(path);
        if (handler != null) {
            return handler;
        }
        String bare = path.replaceAll("\\s", "");
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            if (e.getKey().replaceAll("\\s", "").equals(bare)) {
                return e.getValue();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- life cycle

    /** loads the seed and listens on 127.0.0.1:port (0 = a free port, see {@link #getPort()}) */
    public synchronized FakeServer start(int port) throws IOException {
        if (http != null) {
            throw new IllegalStateException("already started");
        }
        store = Store.load(dataDir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", ex -> serveEndpoint(ex, "/api/", apiRoutes));
        http.createContext("/shop/", ex -> serveEndpoint(ex, "/shop/", shopRoutes));
        http.createContext("/images/", ex -> serveImage(ex));
        http.createContext("/h5/", ex -> servePage(ex));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "fake-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
            executor = null;
        }
    }

    /** the port listened on (the real one after start(0)) */
    public synchronized int getPort() {
        if (http == null) {
            throw new IllegalStateException("not started");
        }
        return http.getAddress().getPort();
    }

    /** "127.0.0.1:port", the form of the app's system property youchi.server */
    public String address() {
        return "127.0.0.1:" + getPort();
    }

    /** back to the seed: reloads the store, drops sessions, SMS codes and uploads */
    public synchronized void reset() throws IOException {
        store = Store.load(dataDir);
    }

    public synchronized Store store() {
        return store;
    }

    /** the last SMS code sent to phone (as the user reads it on the phone), or null */
    public synchronized String smsCodeFor(String phone) {
        return store.smsCode(phone);
    }

    /**
     * The data folder: system property youchi.server.data, else stubs/server under the working
     * directory or under a parent of the folder these classes were loaded from.
     */
    public static Path defaultDataDir() {
        String prop = System.getProperty("youchi.server.data");
        if (prop != null) {
            return Paths.get(prop);
        }
        Path local = Paths.get("stubs", "server");
        if (Files.isRegularFile(local.resolve("seed.json"))) {
            return local;
        }
        try {
            Path dir = Paths.get(FakeServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParent()) {
                Path candidate = dir.resolve("stubs").resolve("server");
                if (Files.isRegularFile(candidate.resolve("seed.json"))) {
                    return candidate;
                }
            }
        } catch (Exception ignored) {
            // fall through
        }
        throw new IllegalStateException("stubs/server/seed.json not found; set -Dyouchi.server.data=<folder>");
    }

    // ---------------------------------------------------------------- /api/ and /shop/

    /**
     * The store keeps dates readable ("yyyy-MM-dd HH:mm:ss"); the app reads fields named *Date and
     * birthDay as
     * epoch milliseconds (DateUtil), so they go out in that form.
     */
    static JsonElement datesOnWire(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                datesOnWire(item);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if ((e.getKey().endsWith("Date") || e.getKey().equals("date") || e.getKey().equals("birthDay")) && v.isJsonPrimitive()
                        && v.getAsString().matches("\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2}:\\d{2})?")) {
                    String text = v.getAsString();
                    try {
                        String pattern = text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
                        e.setValue(new JsonPrimitive(String.valueOf(new SimpleDateFormat(pattern).parse(text).getTime())));
                    } catch (ParseException ignored) {
                        // left as it is
                    }
                } else {
                    datesOnWire(v);
                }
            }
        }
        return element;
    }

    private void serveEndpoint(HttpExchange ex, String prefix, Map<String, Handler> routes) throws IOException {
        String path = ex.getRequestURI().getPath().substring(prefix.length());
        JsonObject envelope = new JsonObject();
        int code = 200;
        String msg = "";
        JsonElement result = JsonNull.INSTANCE;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Upload> files = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                Multipart.parse(body, contentType, params, files);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Handler handler = route(routes, path);
            if (handler == null) {
                System.err.println("[FakeServer] no endpoint " + prefix + path);
                throw ApiError.fail("接口不存在: " + path);
            }
            Object value;
            synchronized (this) {
                value = handler.handle(new Req(this, path, params, files));
            }
            result = value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
            result = datesOnWire(result.deepCopy());
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            msg = "服务器错误";
        }
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("result", code == 200 ? result : JsonNull.INSTANCE);
        envelope.addProperty("tag", "");
        System.out.println("[FakeServer] " + ex.getRequestMethod() + " " + prefix + path + " -> " + code
                + (msg.isEmpty() ? "" : " " + msg));
        send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** key=value&amp;... (URL-encoded UTF-8) into params */
    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }

    // ---------------------------------------------------------------- /images/ and /h5/

    private void serveImage(HttpExchange ex) throws IOException {
        // a path the app sends as "/upload/..." arrives as /images//upload/...
        String key = ex.getRequestURI().getPath().substring("/images/".length()).replaceFirst("^/+", "");
        int at = key.indexOf('@');
        if (at >= 0) {
            key = key.substring(0, at);
        }
        // ImageUtil.changeUrl puts the size before the name: upload/small/x.jpg
        String plain = key.replaceFirst("/(small|medium|large)/", "/");
        Path imagesDir = dataDir.resolve("images").toAbsolutePath().normalize();
        for (String candidate : new String[]{key, plain}) {
            Upload upload;
            synchronized (this) {
                upload = store.upload(candidate);
            }
            if (upload != null) {
                send(ex, 200, contentType(candidate, upload.contentType), upload.bytes);
                return;
            }
            Path file = imagesDir.resolve(candidate).normalize();
            if (file.startsWith(imagesDir) && Files.isRegularFile(file)) {
                send(ex, 200, contentType(candidate, null), Files.readAllBytes(file));
                return;
            }
        }
        System.err.println("[FakeServer] no image " + key);
        send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static String contentType(String name, String sent) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        } else if (lower.endsWith(".webp")) {
            return "image/webp";
        } else if (lower.endsWith(".mp4")) {
            return "video/mp4";
        }
        return sent != null ? sent : "application/octet-stream";
    }

    private void servePage(HttpExchange ex) throws IOException {
        String page = ex.getRequestURI().getPath().substring("/h5/".length());
        Map<String, String> query = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), query);
        String html;
        synchronized (this) {
            html = H5Pages.render(store, page, query);
        }
        int status = 200;
        if (html == null) {
            status = 404;
            html = H5Pages.html("页面不存在", "<p>页面不存在</p>");
        }
        System.out.println("[FakeServer] GET /h5/" + page + " -> " + status);
        send(ex, status, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- io

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
        }
        ex.close();
    }

    /** java ... FakeServer [port [dataDir]]: runs on 127.0.0.1:port (default 18080) until killed */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        final FakeServer server = args.length > 1 ? new FakeServer(Paths.get(args[1])) : new FakeServer();
        server.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[FakeServer] listening on http://" + server.address() + "/ (data " + server.dataDir + ")");
        new CountDownLatch(1).await();
    }
}
