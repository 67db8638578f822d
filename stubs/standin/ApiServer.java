package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's API server (the real one can't be had): a small HTTP server on this
 * machine, keeping its data in memory (Store, seeded from seed.json). The app reaches it as its
 * HTTP proxy (system property pmhelper.api.proxy), so requests arrive with the app's own URLs and
 * are routed by path. Every reply is the app's envelope {"Status":..,"Result":..}; the token comes
 * in the "token" header.
 *
 * Alone (after mvn -q compile): java -cp target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.0/gson-2.8.0.jar standin.ApiServer 8089
 */
public class ApiServer {

    /** Thrown by a route for a reply with another Status than 1. */
    public static class ApiError extends Exception {
        final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A route's reply that is a web page rather than the envelope. */
    static final class Html {
        final String text;

        Html(String title, String body) {
            text = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        }
    }

    public interface Route {
        Object handle(Request request) throws ApiError;
    }

    /** One request: its parameters (query and form), uploaded files and token. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, byte[]> files;
        public final String token;
        /** The address the request came from. */
        final String ip;
        final Store store;

        Request(String path, Map<String, String> params, Map<String, byte[]> files, String token, String ip, Store store) {
            this.path = path;
            this.ip = ip;
            this.params = params;
            this.files = files;
            this.token = token;
            this.store = store;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The user of the token; 40001 when the token is empty or unknown. */
        public Store.User user() throws ApiError {
            Store.User user = store.userOfToken(token);
            if (user == null) throw new ApiError(40001, "登录已过期，请重新登录");
            return user;
        }
    }

    private final HttpServer server;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();

    private ApiServer(int port, Store store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.createContext("/files/", this::serveFile);
        server.setExecutor(Executors.newFixedThreadPool(4));
        AccountApi.register(this);
        StartApi.register(this);
        HouseApi.register(this);
        ReportApi.register(this);
        LikeApi.register(this);
        PointsApi.register(this);
        ShopApi.register(this);
        OneBuyApi.register(this);
        CampaignApi.register(this);
        ChatApi.register(this);
    }

    /** Starts a server on the port (0 for any free one) with the seeded data. */
    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer(port, Store.seeded());
        api.store.fileBase = "http://127.0.0.1:" + api.port() + "/files/";
        api.server.start();
        return api;
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stand-in API server on 127.0.0.1:" + api.port()
                + " (run the app with -Dpmhelper.api.proxy=127.0.0.1:" + api.port() + ")");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, params, files);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
        JsonObject reply = new JsonObject();
        // A path under a folder (a page by its id) goes to the folder's route.
        Route route = routes.containsKey(path) ? routes.get(path) : routes.get(path.substring(0, path.lastIndexOf('/') + 1));
        synchronized (store) {
            try {
                if (route == null) throw new ApiError(404, "没有这个接口: " + path);
                Object result = route.handle(new Request(path, params, files,
                        exchange.getRequestHeaders().getFirst("token"),
                        exchange.getRemoteAddress().getAddress().getHostAddress(), store));
                if (result instanceof Html) {
                    send(exchange, "text/html; charset=utf-8", ((Html) result).text.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                reply.addProperty("Status", 1);
                reply.add("Result", gson.toJsonTree(result));
            } catch (ApiError e) {
                reply = new JsonObject();
                reply.addProperty("Status", e.status);
                reply.addProperty("Result", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = new JsonObject();
                reply.addProperty("Status", 500);
                reply.addProperty("Result", "服务器错误: " + e);
            }
        }
        send(exchange, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** A file the app uploaded, by its name. */
    private void serveFile(HttpExchange exchange) throws IOException {
        byte[] file;
        synchronized (store) {
            file = store.files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        }
        if (file == null) {
            exchange.getResponseHeaders().set("Connection", "close");
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "application/octet-stream", file);
    }

    private static void send(HttpExchange exchange, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // One request a connection, so the app's client never reuses one the server has dropped.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
