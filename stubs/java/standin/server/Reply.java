// Stand-in server (runs and tests only): the reply a backend area sends back for a request.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Status, extra headers and body of a reply. An empty body is sent as Content-Length: 0. */
public final class Reply {

    private final int status;
    private final String contentType;
    private final byte[] body;
    private final String reason;
    private final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int status, String contentType, byte[] body, String reason) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
        this.reason = reason;
    }

    /** A reply with no body. */
    public static Reply empty(int status) {
        return new Reply(status, null, new byte[0], null);
    }

    public static Reply json(int status, JsonElement json) {
        return new Reply(status, "application/json; charset=utf-8",
                json.toString().getBytes(StandardCharsets.UTF_8), null);
    }

    /** A reply with the given bytes as body, e.g. a file. */
    public static Reply bytes(int status, String contentType, byte[] body) {
        return new Reply(status, contentType, body, null);
    }

    /** An error reply with body {"error": message}; the message also goes to the request log. */
    public static Reply error(int status, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("error", message);
        return new Reply(status, "application/json; charset=utf-8",
                json.toString().getBytes(StandardCharsets.UTF_8), message);
    }

    public Reply withHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public int status() {
        return status;
    }

    String contentType() {
        return contentType;
    }

    byte[] body() {
        return body;
    }

    /** Why the request failed, for the log line; null for replies that are not errors. */
    String reason() {
        return reason;
    }

    Map<String, String> headers() {
        return headers;
    }
}
