// Stand-in server (runs and tests only): stands in for the coupons (offers) backend.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.ImageIO;

/**
 * The coupons backend. Offers come from {@code stubs/data/coupons/offers.json} (see
 * {@link #load}); per-member use counts and activation ends live in memory. Format taken from the
 * app's components/coupons/api code:
 *
 * <ul>
 *   <li>{@code POST /offers/getactive} (CouponsApi; its paths are absolute, so they sit at the
 *       host's root whatever the coupons base URL says). Body {@code {"external_id", "person_id",
 *       "apiKey"}}; ids 0 mean no member. Reply {@code {"collections": [{"collectionId", "name",
 *       "offers": [...]}]}} with the offers running today, each carrying the member's
 *       {@code numberOfTimesUsedByUser} and {@code activatedUntil}. A wrong apiKey gets 401.
 *   <li>{@code POST /offers/useoffer}: the same body plus {@code "offerId"}. Needs a member (401),
 *       a running offer (404); refused with 409 while the member's activation runs or once a
 *       limited offer is used up. Reply {@code {"activatedUntil": "yyyy-MM-dd HH:mm:ss"}}.
 *   <li>{@code GET /identity/v3/<slug>/members/me/offers/meta} (OffersApi, built from the identity
 *       base URL and the slug): needs the client authorization header (401); with
 *       {@code Authorization: Bearer <token>} of a signed-in member (else 401) it reports that
 *       member's state and the till codes, without it no state and no codes. Reply
 *       {@code {"usage_authorization_tokens": [...], "offers": [{"offerId", "numberOfTimesUsedByUser",
 *       "activatedUntil"}]}}.
 *   <li>{@code GET} the path of each offer's {@code offerFile} image URL: a plain grey PNG.
 * </ul>
 * Times are Europe/Oslo wall-clock times (ServerLocalDateTime of the app).
 */
public final class CouponsBackend implements Backend {

    public static final String ACTIVE_PATH = "/offers/getactive";
    public static final String USE_PATH = "/offers/useoffer";
    public static final String API_KEY = "standin-coupons-api-key";
    public static final String SLUG = "standin";
    public static final String CLIENT_AUTHORIZATION = "standin-client-authorization";
    public static final String DATA_FILE = "coupons/offers.json";

    static final ZoneId ZONE = ZoneId.of("Europe/Oslo");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A member's state for one offer. */
    private static final class Use {
        int count;
        LocalDateTime activatedUntil;
    }

    private final JsonObject data;
    private final Clock clock;
    private final Map<String, Integer> membersByToken = new HashMap<>();
    private final Map<Integer, Map<String, Use>> uses = new HashMap<>();

    public CouponsBackend(JsonObject data, Clock clock) {
        this.data = data;
        this.clock = clock;
    }

    /** Reads the offers file under the data folder (system property standin.data, else stubs/data). */
    public static CouponsBackend load() {
        String dir = System.getProperty("standin.data", "stubs/data");
        try {
            String text = Files.readString(Path.of(dir, DATA_FILE), StandardCharsets.UTF_8);
            return new CouponsBackend(JsonParser.parseString(text).getAsJsonObject(), Clock.systemUTC());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_FILE + " under " + dir, e);
        }
    }

    @Override
    public void addRoutes(Router router) {
        router.add("POST", ACTIVE_PATH, this::active);
        router.add("POST", USE_PATH, this::use);
        router.add("GET", "/identity/v3/" + SLUG + "/members/me/offers/meta", this::meta);
        Set<String> images = new TreeSet<>();
        for (JsonElement collection : data.getAsJsonArray("collections")) {
            for (JsonElement offer : collection.getAsJsonObject().getAsJsonArray("offers")) {
                JsonObject file = offer.getAsJsonObject().getAsJsonObject("offerFile");
                images.add(URI.create(string(file, "originalUrl")).getPath());
                images.add(URI.create(string(file, "thumbnailUrl")).getPath());
            }
        }
        // Every offer image path, whether original or thumbnail, gets the same bytes of one 4×2
        // grey PNG instead of the offer's own picture; the bytes are made once here and shared by
        // all image routes.
        byte[] placeholder = placeholderPng();
        for (String image : images) {
            router.add("GET", image, request -> Reply.bytes(200, "image/png", placeholder));
        }
    }

    /** A small PNG of one plain grey. */
    private static byte[] placeholderPng() {
        BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), 0xCCCCCC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    /** Lets the bearer token of a signed-in member through to the offers metadata. */
    public synchronized void signIn(String accessToken, int memberId) {
        membersByToken.put(accessToken, memberId);
    }

    /** How many times the member has used the offer. */
    public synchronized int useCount(int memberId, String offerId) {
        Use use = uses.getOrDefault(memberId, Map.of()).get(offerId);
        return use == null ? 0 : use.count;
    }

    private synchronized Reply active(Request request) {
        JsonObject body = parse(request);
        if (body == null || !API_KEY.equals(string(body, "apiKey"))) {
            return Reply.error(401, "wrong apiKey");
        }
        int member = number(body, "external_id");
        JsonArray collections = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("collections")) {
            JsonObject collection = element.getAsJsonObject();
            JsonArray offers = new JsonArray();
            for (JsonElement offer : collection.getAsJsonArray("offers")) {
                if (running(offer.getAsJsonObject())) {
                    offers.add(forMember(offer.getAsJsonObject(), member));
                }
            }
            JsonObject out = new JsonObject();
            out.add("collectionId", collection.get("collectionId"));
            out.add("name", collection.get("name"));
            out.add("offers", offers);
            collections.add(out);
        }
        JsonObject reply = new JsonObject();
        reply.add("collections", collections);
        return Reply.json(200, reply);
    }

    private synchronized Reply use(Request request) {
        JsonObject body = parse(request);
        if (body == null || !API_KEY.equals(string(body, "apiKey"))) {
            return Reply.error(401, "wrong apiKey");
        }
        int member = number(body, "external_id");
        if (member == 0) {
            return Reply.error(401, "no member");
        }
        JsonObject offer = find(string(body, "offerId"));
        if (offer == null || !running(offer)) {
            return Reply.error(404, "no such running offer");
        }
        Use use = uses.computeIfAbsent(member, m -> new HashMap<>())
                .computeIfAbsent(string(offer, "offerId"), o -> new Use());
        LocalDateTime now = LocalDateTime.now(clock.withZone(ZONE));
        if (use.activatedUntil != null && now.isBefore(use.activatedUntil)) {
            return Reply.error(409, "offer already active");
        }
        if (offer.get("limitedUse").getAsBoolean() && use.count >= offer.get("limitedTo").getAsInt()) {
            return Reply.error(409, "offer used up");
        }
        use.count++;
        use.activatedUntil = now.plusSeconds(data.get("activationSeconds").getAsLong()).withNano(0);
        JsonObject reply = new JsonObject();
        reply.addProperty("activatedUntil", TIME.format(use.activatedUntil));
        return Reply.json(200, reply);
    }

    private synchronized Reply meta(Request request) {
        if (!CLIENT_AUTHORIZATION.equals(request.header("X-Client-Authorization"))) {
            return Reply.error(401, "wrong X-Client-Authorization");
        }
        String authorization = request.header("Authorization");
        JsonObject reply = new JsonObject();
        JsonArray offers = new JsonArray();
        if (authorization == null) {
            // A logged-out member has no state and may use nothing.
            reply.add("usage_authorization_tokens", new JsonArray());
            reply.add("offers", offers);
            return Reply.json(200, reply);
        }
        Integer member = authorization.startsWith("Bearer ")
                ? membersByToken.get(authorization.substring("Bearer ".length())) : null;
        if (member == null) {
            return Reply.error(401, "unknown access token");
        }
        for (Map.Entry<String, Use> entry : uses.getOrDefault(member, Map.of()).entrySet()) {
            JsonObject offer = new JsonObject();
            offer.addProperty("offerId", entry.getKey());
            offer.addProperty("numberOfTimesUsedByUser", entry.getValue().count);
            offer.addProperty("activatedUntil", TIME.format(entry.getValue().activatedUntil));
            offers.add(offer);
        }
        reply.add("usage_authorization_tokens", data.get("usageAuthorizationTokens"));
        reply.add("offers", offers);
        return Reply.json(200, reply);
    }

    /** The offer as the app reads it: member state added, YES/NO for limitedUse, no start date. */
    private JsonObject forMember(JsonObject offer, int member) {
        JsonObject out = offer.deepCopy();
        out.remove("startDatetime");
        out.addProperty("limitedUse", offer.get("limitedUse").getAsBoolean() ? "YES" : "NO");
        Use use = uses.getOrDefault(member, Map.of()).get(string(offer, "offerId"));
        out.addProperty("numberOfTimesUsedByUser", use == null ? 0 : use.count);
        if (use != null && use.activatedUntil != null) {
            out.addProperty("activatedUntil", TIME.format(use.activatedUntil));
        }
        return out;
    }

    private boolean running(JsonObject offer) {
        LocalDate today = LocalDate.now(clock.withZone(ZONE));
        return !today.isBefore(LocalDate.parse(string(offer, "startDatetime")))
                && !today.isAfter(LocalDate.parse(string(offer, "endDatetime")));
    }

    private JsonObject find(String offerId) {
        for (JsonElement collection : data.getAsJsonArray("collections")) {
            for (JsonElement offer : collection.getAsJsonObject().getAsJsonArray("offers")) {
                if (offer.getAsJsonObject().get("offerId").getAsString().equals(offerId)) {
                    return offer.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject parse(Request request) {
        try {
            JsonElement element = JsonParser.parseString(request.body());
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int number(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }
}
