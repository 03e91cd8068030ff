// Stand-in server (runs and tests only): maps method + path to the handler of a backend area.
package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * Exact-path routing table of the stand-in server. Unknown paths get 404; a known path asked with
 * another method gets 405 with an Allow header.
 */
public final class Router {

    /** Handles one request to a route and returns the reply to send. */
    @FunctionalInterface
    public interface Handler {
        Reply handle(Request request);
    }

    private final Map<String, Map<String, Handler>> routes = new LinkedHashMap<>();
    private final Map<String, Map<String, Handler>> prefixes = new LinkedHashMap<>();

    /** Adds a route; {@code path} is the full request path, e.g. "/dmp/api/1.0/mobile/events". */
    public synchronized void add(String method, String path, Handler handler) {
        Map<String, Handler> byMethod = routes.computeIfAbsent(path, p -> new LinkedHashMap<>());
        if (byMethod.putIfAbsent(method, handler) != null) {
            throw new IllegalStateException("route already registered: " + method + " " + path);
        }
    }

    /**
     * Adds a route for every path under {@code prefix} that no exact route takes, e.g.
     * "/identity/api/members/" for paths with ids or emails in them; the handler reads the rest.
     */
    public synchronized void addPrefix(String method, String prefix, Handler handler) {
        Map<String, Handler> byMethod = prefixes.computeIfAbsent(prefix, p -> new LinkedHashMap<>());
        if (byMethod.putIfAbsent(method, handler) != null) {
            throw new IllegalStateException("route already registered: " + method + " " + prefix);
        }
    }

    synchronized Reply dispatch(Request request) {
        Map<String, Handler> byMethod = routes.get(request.path());
        if (byMethod == null) {
            for (Map.Entry<String, Map<String, Handler>> prefix : prefixes.entrySet()) {
                if (request.path().startsWith(prefix.getKey())) {
                    byMethod = prefix.getValue();
                }
            }
        }
        if (byMethod == null) {
            return Reply.error(404, "no such endpoint");
        }
        Handler handler = byMethod.get(request.method());
        if (handler == null) {
            return Reply.error(405, "method not allowed")
                    .withHeader("Allow", String.join(", ", new TreeSet<>(byMethod.keySet())));
        }
        return handler.handle(request);
    }
}
