// Stand-in server (runs and tests only): stands in for every backend the app calls, in memory.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The stand-in server: one JDK HttpServer on 127.0.0.1 serving the routes of every registered
 * backend area. All state is in memory and dies with the server.
 *
 * <p>Port: system property {@code standin.port}, else environment variable {@code STANDIN_PORT},
 * else {@value #DEFAULT_PORT}; 0 picks a free port, and {@link #port()} tells which one was bound.
 *
 * <p>To add a backend area: write a {@link Backend}, create it in the constructor with
 * {@link #register}, and give it an accessor like {@link #dmp()} so tests can read its state.
 */
public final class StandinServer {

    public static final int DEFAULT_PORT = 8765;
    public static final String PORT_PROPERTY = "standin.port";
    public static final String PORT_ENV = "STANDIN_PORT";

    private final int requestedPort;
    private final Router router = new Router();
    private final DmpBackend dmp;
    private final VcsBackend vcs;
    private final ShopsBackend shops;
    private final OpeningHoursBackend openingHours;
    private final PusherBackend pusher;
    private final ArticlesBackend articles;
    private final GeofencingBackend geofencing;
    private final IdentityBackend identity;
    private final CouponsBackend coupons;
    private final RewardsBackend rewards;
    private final WebBackend web;
    private HttpServer http;

    /** A server for the given port (0 = any free port), not yet started. */
    public StandinServer(int port) {
        if (port < 0 || port > 65535) {
            throw new IllegalArgumentException("port out of range: " + port);
        }
        this.requestedPort = port;
        this.dmp = register(new DmpBackend(DmpBackend.tokenSetting()));
        this.vcs = register(new VcsBackend());
        this.shops = register(new ShopsBackend(ShopsBackend.keySetting(), ShopsBackend.dataSetting()));
        this.openingHours = register(new OpeningHoursBackend(ShopsBackend.keySetting(),
                ShopsBackend.dataSetting(), Clock.systemDefaultZone()));
        this.pusher = register(new PusherBackend(PusherBackend.APP_ID, PusherBackend.secretSetting()));
        this.articles = register(new ArticlesBackend(ArticlesBackend.dataDirSetting(), ArticlesBackend.keySetting()));
        this.geofencing = register(new GeofencingBackend(GeofencingBackend.dataDirSetting()));
        this.identity = register(new IdentityBackend());
        this.coupons = register(CouponsBackend.load());
        this.rewards = register(RewardsBackend.fromDataFile());
        this.web = register(new WebBackend(WebBackend.dataDirSetting()));
        // A member logged in at identity is signed in at the backends that take its access token.
        identity.onSignIn(coupons::signIn);
        identity.onSignIn(pusher::startSession);
        identity.onSignIn(rewards::signIn);
    }

    /** A server on the port named by the settings ({@link #portSetting()}), not yet started. */
    public StandinServer() {
        this(portSetting());
    }

    /** The port setting: system property standin.port, else env STANDIN_PORT, else 8765. */
    public static int portSetting() {
        String value = System.getProperty(PORT_PROPERTY);
        String source = PORT_PROPERTY;
        if (value == null || value.isBlank()) {
            value = System.getenv(PORT_ENV);
            source = PORT_ENV;
        }
        if (value == null || value.isBlank()) {
            return DEFAULT_PORT;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(source + " is not a port number: " + value, e);
        }
    }

    private <T extends Backend> T register(T backend) {
        backend.addRoutes(router);
        return backend;
    }

    /** The DMP (event tracking) backend and its state. */
    public DmpBackend dmp() {
        return dmp;
    }

    /** The version check service and its state. */
    public VcsBackend vcs() {
        return vcs;
    }

    /** The shop directory backend and each member's favourites. */
    public ShopsBackend shops() {
        return shops;
    }

    /** The mall's opening hours backend. */
    public OpeningHoursBackend openingHours() {
        return openingHours;
    }

    /** The loyalty API's push token registration and its state. */
    public PusherBackend pusher() {
        return pusher;
    }

    /** The article APIs (categories and news), their pages and attached files. */
    public ArticlesBackend articles() {
        return articles;
    }

    /** The geofencing file store and the downloads it served. */
    public GeofencingBackend geofencing() {
        return geofencing;
    }

    /** The identity (members, login and tokens) backend and its state. */
    public IdentityBackend identity() {
        return identity;
    }

    /** The coupons (offers) backend and its state. */
    public CouponsBackend coupons() {
        return coupons;
    }

    /** The rewards programme backend and its members' state. */
    public RewardsBackend rewards() {
        return rewards;
    }

    /** The mall's web pages, for tests. */
    public WebBackend web() {
        return web;
    }

    /** Binds 127.0.0.1 and starts serving. Throws if the port is taken or already started. */
    public synchronized void start() throws IOException {
        if (http != null) {
            throw new IllegalStateException("already started");
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.createContext("/", this::serve);
        server.start();
        http = server;
    }

    /** Stops serving at once and releases the port. Does nothing if not started. */
    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The port actually bound; only while started. */
    public synchronized int port() {
        if (http == null) {
            throw new IllegalStateException("not started");
        }
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;/"; only while started. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The DMP base URL to put in the app's settings: "http://127.0.0.1:&lt;port&gt;/dmp/". */
    public String dmpBaseUrl() {
        return "http://127.0.0.1:" + port() + DmpBackend.BASE_PATH;
    }

    /** Writes one line to the server log (stdout); later, one-time codes are "sent" this way. */
    public static void log(String line) {
        System.out.println("[standin] " + line);
        System.out.flush();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Reply reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Request request = new Request(method, path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders(), body);
            reply = router.dispatch(request);
        } catch (RuntimeException e) {
            reply = Reply.error(500, "stand-in failure: " + e);
        }
        try {
            for (Map.Entry<String, String> header : reply.headers().entrySet()) {
                exchange.getResponseHeaders().set(header.getKey(), header.getValue());
            }
            if (reply.contentType() != null) {
                exchange.getResponseHeaders().set("Content-Type", reply.contentType());
            }
            byte[] body = reply.body();
            // HttpServer: -1 means no body (required for 204/304); 0 would mean chunked.
            boolean noBody = body.length == 0 || reply.status() == 204 || reply.status() == 304
                    || "HEAD".equals(method);
            exchange.sendResponseHeaders(reply.status(), noBody ? -1 : body.length);
            if (!noBody) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } finally {
            exchange.close();
            log(method + " " + path + " -> " + reply.status()
                    + (reply.reason() != null ? " (" + reply.reason() + ")" : ""));
        }
    }

    /** Starts the server on the configured port and runs until the process is stopped. */
    public static void main(String[] args) throws Exception {
        StandinServer server = new StandinServer();
        server.start();
        log("listening on " + server.baseUrl() + " (DMP base URL " + server.dmpBaseUrl()
                + ", DMP public token " + server.dmp().token() + ")");
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            stopped.countDown();
        }));
        stopped.await();
    }
}
