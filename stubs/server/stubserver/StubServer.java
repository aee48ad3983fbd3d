/*
 * Stand-in for the app's remote server (GpadInf.aspx?serviceid=… and friends), for tests and the start
 * class only. It listens on port 80 of the address that the hosts setting (stubs/hosts) gives the app's
 * server names, routes on serviceid (query or form body) or else on the last path segment, case-insensitively,
 * and answers from an in-memory Store seeded from stubs/server/seed.json. Image paths get placeholder.png.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** One service: the request in, a reply (Map/List of Strings) out; null means 404. */
    public interface Service {
        Object handle(Request request) throws IOException;
    }

    /** One request: path, method, query and form parameters merged, raw body. */
    public static class Request {
        public final String path;
        public final String method;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final byte[] body;
        public final String contentType;

        Request(String path, String method, byte[] body, String contentType) {
            this.path = path;
            this.method = method;
            this.body = body;
            this.contentType = contentType;
        }

        /** A parameter by name, case-insensitively; "" when absent. */
        public String get(String name) {
            for (Map.Entry<String, String> e : params.entrySet())
                if (e.getKey().equalsIgnoreCase(name))
                    return e.getValue() == null ? "" : e.getValue();
            return "";
        }
    }

    /** The host name whose address the server binds to (the hosts setting maps every server name alike). */
    public static final String BIND_HOST = "www.weddingshop.example";

    private static StubServer instance;

    public final Store store = new Store();
    private final Map<String, Service> services = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private HttpServer http;

    /** Starts the server once per JVM and returns it; later calls return the running one. */
    public static synchronized StubServer start() throws IOException {
        if (instance == null) {
            StubServer server = new StubServer();
            server.store.load();
            AppServices.register(server);
            AccountServices.register(server);
            ShopServices.register(server);
            PhotoServices.register(server);
            InfoServices.register(server);
            LocationServices.register(server);
            WeiboServices.register(server);
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(BIND_HOST), 80), 50);
            server.http.createContext("/", server::serve);
            server.http.setExecutor(Executors.newCachedThreadPool());
            server.http.start();
            instance = server;
        }
        return instance;
    }

    /** Stops the server (a test of the unreachable-server path); start() brings it back. */
    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance = null;
        }
    }

    /** Registers a service under a serviceid or a path's last segment (any case). */
    public void register(String name, Service service) {
        services.put(name.toLowerCase(Locale.ROOT), service);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Request request = new Request(path, exchange.getRequestMethod(), body, contentType);
            parse(exchange.getRequestURI().getRawQuery(), request.params);
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded"))
                parse(new String(body, StandardCharsets.UTF_8), request.params);

            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.matches(".*\\.(png|jpg|jpeg|gif|bmp)$")) {
                reply(exchange, 200, "image/png", Files.readAllBytes(Paths.get("stubs/server/placeholder.png")));
                return;
            }
            String name = request.get("serviceid");
            if (name.isEmpty())
                name = lower.substring(lower.lastIndexOf('/') + 1);
            Service service = services.get(name.toLowerCase(Locale.ROOT));
            Object result = service == null ? null : service.handle(request);
            if (result == null) {
                reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] out = result instanceof byte[] ? (byte[]) result
                    : gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            reply(exchange, 200, "application/json; charset=utf-8", out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty())
            return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty())
                continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return text; // keep what cannot be decoded
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** {"result":"0","desc":desc} plus the given pairs, the usual reply of an action. */
    public static Map<String, Object> result(String serviceid, String result, String desc) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("serviceid", serviceid);
        map.put("result", result);
        map.put("desc", desc);
        return map;
    }

    /** result(…) with the list of rows under key. */
    public static Map<String, Object> list(String serviceid, String result, String desc, String key, List<?> rows) {
        Map<String, Object> reply = result(serviceid, result, desc);
        reply.put(key, rows);
        return reply;
    }

    /** The time of now as the server writes it: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
