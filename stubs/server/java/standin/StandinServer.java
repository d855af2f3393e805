// Stand-in for every server the app calls (its hosts point here through stubs/hosts): one HTTP server on
// port 80 and one HTTPS server on port 443, both at the address that the hosts setting gives those names.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandinServer {

    /** One part of the stand-in; answers a request it knows, or returns null to let the next route try. */
    public interface Route {
        Answer answer(Request request) throws Exception;
    }

    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;

        Request(HttpExchange exchange) throws Exception {
            method = exchange.getRequestMethod();
            String h = exchange.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            path = exchange.getRequestURI().getPath();
            query = parseForm(exchange.getRequestURI().getRawQuery());
            // Header names are lowercased and only the first value of each is kept, so routes
            // never see a repeated header's later values.
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        /** The url-encoded form of the body. */
        public Map<String, String> form() {
            return parseForm(body);
        }

        public String param(String name) {
            String v = query.get(name);
            return v != null ? v : form().get(name);
        }

        public boolean is(String method, String host, String pathRegex) {
            return this.method.equals(method) && this.host.equals(host) && path.matches(pathRegex);
        }
    }

    public static final class Answer {
        public final int code;
        public final String type;
        public final byte[] body;

        public Answer(int code, String type, String body) {
            this.code = code;
            this.type = type;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }

        public Answer(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        public static Answer json(Object json) {
            return new Answer(200, "application/json; charset=utf-8", String.valueOf(json));
        }

        public static Answer status(int code, String text) {
            return new Answer(code, "text/plain; charset=utf-8", text);
        }

        public static Answer html(String html) {
            return new Answer(200, "text/html; charset=utf-8", html);
        }
    }

    private static StandinServer running;

    private final List<Route> routes = new ArrayList<>();
    private final List<Request> seen = new ArrayList<>();
    private HttpServer http;
    private HttpsServer https;

    private StandinServer() {
        Routes.addAll(routes);
    }

    /** Starts the stand-in once per process (the tests and the start call it); later calls return it. */
    public static synchronized StandinServer start() throws Exception {
        if (running == null) {
            StandinServer server = new StandinServer();
            server.listen();
            running = server;
        }
        return running;
    }

    /** Stops it, so that requests are refused until the next start; its data starts anew then. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.https.stop(0);
            running = null;
        }
    }

    /** The requests answered so far, oldest first. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(seen);
    }

    private void listen() throws Exception {
        InetAddress address = InetAddress.getByName("www.sportsfeed.example");
        http = HttpServer.create(new InetSocketAddress(address, 80), 50);
        https = HttpsServer.create(new InetSocketAddress(address, 443), 50);
        KeyStore keys = KeyStore.getInstance("JKS");
        // The key pair for HTTPS is read from the JVM trust store with a fixed password, so every
        // host name is served with the certificates in that one store.
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "standin".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/", this::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
    }

    private void handle(HttpExchange exchange) {
        Answer answer;
        try {
            Request request = new Request(exchange);
            synchronized (this) {
                seen.add(request);
                answer = null;
                for (Route route : routes) {
                    answer = route.answer(request);
                    if (answer != null) {
                        break;
                    }
                }
            }
            if (answer == null) {
                answer = Answer.status(404, "no such resource: " + request.host + request.path);
                System.err.println("stand-in: " + answer.code + " for " + request.method + " " + request.host + request.path);
            }
        } catch (Exception e) {
            answer = Answer.status(500, String.valueOf(e));
        }
        try (OutputStream out = exchange.getResponseBody()) {
            exchange.getResponseHeaders().set("Content-Type", answer.type);
            exchange.sendResponseHeaders(answer.code, answer.body.length == 0 ? -1 : answer.body.length);
            out.write(answer.body);
        } catch (Exception ignored) {
            // the client went away
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }
}
