// Stand-in server (runs and tests only): stands in for the DMP event-tracking backend.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The DMP backend, under base path {@value #BASE_PATH} (the app's DMP base URL is
 * http://127.0.0.1:&lt;port&gt;/dmp/). Format taken from the app's components/dmp/tracker code:
 *
 * <ul>
 *   <li>{@code POST /dmp/api/1.0/mobile/events} (api/DmpService). Header
 *       {@value #TOKEN_HEADER} (api/AuthInterceptor2, added to every DMP request) must equal the
 *       configured token, else 401.
 *   <li>Body (api/EventsBulkGson, data/event/EventTypeAdapter): {@code {"bulk": [event, ...]}},
 *       each event {@code {"properties": {...}, "created_at": "yyyy-MM-dd'T'HH:mm:ssZ",
 *       "event_type": "...", "id": n}}; "id" is optional (EventsBulk.of drops it), JSON nulls count
 *       as absent and unknown keys are ignored, as in the app's own adapters. The date pattern is
 *       DbSchema.DATE_FORMAT, set on the DMP Gson in di/module/DmpModule.provideGson.
 *   <li>Reply: the client reads it as {@code Response<Void>}, so only the status matters; a bulk is
 *       accepted with 200 and an empty body. Malformed bodies get 400 and are not stored.
 * </ul>
 */
public final class DmpBackend implements Backend {

    public static final String BASE_PATH = "/dmp/";
    public static final String EVENTS_PATH = BASE_PATH + "api/1.0/mobile/events";
    public static final String TOKEN_HEADER = "X-Customer-Public-Token";
    public static final String TOKEN_PROPERTY = "standin.dmp.token";
    public static final String DEFAULT_TOKEN = "standin-dmp-public-token";

    /** DbSchema.DATE_FORMAT of the app, e.g. 2024-05-01T12:34:56+0200. */
    static final DateTimeFormatter CREATED_AT_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    /** One event as received; properties are read-only, JSON integers as Long, others Double. */
    public record Event(String type, OffsetDateTime createdAt, Map<String, Object> properties,
                        Long id) {
    }

    /** One accepted POST: when it came and its events in order. */
    public record Bulk(Instant receivedAt, List<Event> events) {
    }

    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create();
    private static final TypeAdapter<JsonElement> JSON = GSON.getAdapter(JsonElement.class);
    private static final TypeToken<Map<String, Object>> MAP_TYPE = new TypeToken<>() {
    };

    private final String token;
    private final List<Bulk> bulks = new ArrayList<>();

    public DmpBackend(String token) {
        if (token == null || token.isEmpty()) {
            throw new IllegalArgumentException("DMP token must not be empty");
        }
        this.token = token;
    }

    /** The token setting: system property standin.dmp.token, else {@value #DEFAULT_TOKEN}. */
    public static String tokenSetting() {
        String value = System.getProperty(TOKEN_PROPERTY);
        return value == null || value.isEmpty() ? DEFAULT_TOKEN : value;
    }

    @Override
    public void addRoutes(Router router) {
        router.add("POST", EVENTS_PATH, this::postEvents);
    }

    /** The public token requests must carry. */
    public String token() {
        return token;
    }

    /** Every accepted bulk, oldest first (a snapshot). */
    public synchronized List<Bulk> bulks() {
        return List.copyOf(bulks);
    }

    /** Every accepted event across all bulks, in arrival order (a snapshot). */
    public synchronized List<Event> events() {
        List<Event> all = new ArrayList<>();
        for (Bulk bulk : bulks) {
            all.addAll(bulk.events());
        }
        return Collections.unmodifiableList(all);
    }

    private Reply postEvents(Request request) {
        String given = request.header(TOKEN_HEADER);
        if (given == null) {
            return Reply.error(401, "missing " + TOKEN_HEADER);
        }
        if (!given.equals(token)) {
            return Reply.error(401, "wrong " + TOKEN_HEADER);
        }
        List<Event> events;
        try {
            events = parseBulk(request.body());
        } catch (BadBody e) {
            return Reply.error(400, e.getMessage());
        }
        synchronized (this) {
            bulks.add(new Bulk(Instant.now(), List.copyOf(events)));
        }
        return Reply.empty(200);
    }

    private static final class BadBody extends Exception {
        private static final long serialVersionUID = 1L;

        BadBody(String message) {
            super(message);
        }
    }

    private static List<Event> parseBulk(String body) throws BadBody {
        JsonElement root = parseStrict(body);
        if (!root.isJsonObject()) {
            throw new BadBody("body must be a JSON object");
        }
        JsonElement bulk = present(root.getAsJsonObject(), "bulk");
        if (bulk == null) {
            throw new BadBody("missing \"bulk\"");
        }
        if (!bulk.isJsonArray()) {
            throw new BadBody("\"bulk\" must be an array");
        }
        JsonArray array = bulk.getAsJsonArray();
        List<Event> events = new ArrayList<>(array.size());
        for (int i = 0; i < array.size(); i++) {
            events.add(parseEvent(array.get(i), "bulk[" + i + "]"));
        }
        return events;
    }

    private static Event parseEvent(JsonElement element, String where) throws BadBody {
        if (!element.isJsonObject()) {
            throw new BadBody(where + " must be an object");
        }
        JsonObject object = element.getAsJsonObject();

        JsonElement type = present(object, "event_type");
        if (!isString(type) || type.getAsString().isEmpty()) {
            throw new BadBody(where + ".event_type must be a non-empty string");
        }

        JsonElement createdAtJson = present(object, "created_at");
        if (!isString(createdAtJson)) {
            throw new BadBody(where + ".created_at must be a string");
        }
        OffsetDateTime createdAt;
        try {
            createdAt = OffsetDateTime.parse(createdAtJson.getAsString(), CREATED_AT_FORMAT);
        } catch (DateTimeParseException e) {
            throw new BadBody(where + ".created_at must look like 2024-05-01T12:34:56+0200");
        }

        JsonElement properties = present(object, "properties");
        if (properties == null || !properties.isJsonObject()) {
            throw new BadBody(where + ".properties must be an object");
        }

        JsonElement idJson = present(object, "id");
        Long id = null;
        if (idJson != null) {
            if (!idJson.isJsonPrimitive() || !idJson.getAsJsonPrimitive().isNumber()) {
                throw new BadBody(where + ".id must be a number");
            }
            try {
                id = idJson.getAsJsonPrimitive().getAsBigDecimal().longValueExact();
            } catch (ArithmeticException e) {
                throw new BadBody(where + ".id must be a whole number");
            }
        }

        Map<String, Object> props = GSON.fromJson(properties, MAP_TYPE);
        return new Event(type.getAsString(), createdAt, readOnly(props), id);
    }

    /** The member, or null when absent or JSON null (the app's adapters treat both alike). */
    private static JsonElement present(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value;
    }

    private static boolean isString(JsonElement element) {
        return element != null && element.isJsonPrimitive()
                && ((JsonPrimitive) element).isString();
    }

    /** Parses one strict JSON document (no comments, single quotes or trailing data). */
    private static JsonElement parseStrict(String body) throws BadBody {
        try {
            JsonReader reader = new JsonReader(new StringReader(body));
            reader.setLenient(false);
            JsonElement element = JSON.read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new BadBody("trailing data after the JSON body");
            }
            return element;
        } catch (IOException | RuntimeException e) {
            throw new BadBody("body is not valid JSON");
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T readOnly(T value) {
        if (value instanceof Map<?, ?> map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                copy.put((String) entry.getKey(), readOnly(entry.getValue()));
            }
            return (T) Collections.unmodifiableMap(copy);
        }
        if (value instanceof List<?> list) {
            List<Object> copy = new ArrayList<>(list.size());
            for (Object item : list) {
                copy.add(readOnly(item));
            }
            return (T) Collections.unmodifiableList(copy);
        }
        return value;
    }
}
