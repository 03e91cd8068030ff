// Stand-in server (runs and tests only): one incoming HTTP request, as handed to a backend area.
package standin.server;

import com.sun.net.httpserver.Headers;

/**
 * A request as seen by a handler: method, decoded path, raw query (may be null), headers
 * (looked up case-insensitively) and the body read as UTF-8 text.
 */
public final class Request {

    private final String method;
    private final String path;
    private final String query;
    private final Headers headers;
    private final String body;

    Request(String method, String path, String query, Headers headers, String body) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.body = body;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    public String query() {
        return query;
    }

    /** The decoded value of one query parameter, or null. */
    public String queryParameter(String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            String[] parts = pair.split("=", 2);
            if (java.net.URLDecoder.decode(parts[0], java.nio.charset.StandardCharsets.UTF_8).equals(name)) {
                return parts.length < 2 ? "" : java.net.URLDecoder.decode(parts[1], java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** The first value of the header, or null when absent. */
    public String header(String name) {
        return headers.getFirst(name);
    }

    public String body() {
        return body;
    }
}
