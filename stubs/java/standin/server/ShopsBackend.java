// Stand-in server (runs and tests only): stands in for the shop directory backend.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The mall's shops, read from {@code <data dir>/shops/shops.json}, and each member's favourites,
 * kept in memory. Routes (components/shops/data/ShopsApi); every one needs header
 * {@value #KEY_HEADER} equal to the shops API key, else 401:
 *
 * <ul>
 *   <li>{@code GET /mobile/shops}: all shops; with {@code Authorization: Bearer TOKEN} each shop's
 *       {@code is_favourite} tells whether that member marked it, without one it is false;
 *   <li>{@code POST /mobile/shops/favourites?shop_id=ID}: marks a favourite of the member;
 *   <li>{@code DELETE /mobile/shops/favourites?shop_id=ID}: unmarks it.
 * </ul>
 *
 * Favourite changes need the bearer token (401 without) and a known shop (404), and answer 204.
 * A member is known by the access token until an identity stand-in hands out members.
 */
public final class ShopsBackend implements Backend {

    public static final String SHOPS_PATH = "/mobile/shops";
    public static final String FAVOURITES_PATH = "/mobile/shops/favourites";
    public static final String KEY_HEADER = "X-Api-Key";
    public static final String KEY_PROPERTY = "standin.shops.key";
    public static final String DEFAULT_KEY = "standin-shops-api-key";
    public static final String DATA_PROPERTY = "standin.data";

    private final String key;
    private final JsonArray shops;
    private final Map<String, Set<String>> favourites = new HashMap<>();

    public ShopsBackend(String key, Path dataDir) {
        this.key = key;
        Path file = dataDir.resolve("shops/shops.json");
        try {
            this.shops = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /** The key setting: system property standin.shops.key, else {@value #DEFAULT_KEY}. */
    public static String keySetting() {
        String value = System.getProperty(KEY_PROPERTY);
        return value == null || value.isEmpty() ? DEFAULT_KEY : value;
    }

    /** The data folder: system property standin.data, else stubs/data under the working folder. */
    public static Path dataSetting() {
        String value = System.getProperty(DATA_PROPERTY);
        return Path.of(value == null || value.isEmpty() ? "stubs/data" : value);
    }

    /** The first value of a query parameter, decoded, or null. */
    static String queryParameter(Request request, String name) {
        if (request.query() == null) {
            return null;
        }
        for (String pair : request.query().split("&")) {
            int eq = pair.indexOf('=');
            String pairName = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (pairName.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    @Override
    public void addRoutes(Router router) {
        router.add("GET", SHOPS_PATH, this::listShops);
        router.add("POST", FAVOURITES_PATH, request -> changeFavourite(request, true));
        router.add("DELETE", FAVOURITES_PATH, request -> changeFavourite(request, false));
    }

    /** The favourite shop ids of the member with this access token (a snapshot). */
    public synchronized Set<String> favourites(String accessToken) {
        return Set.copyOf(favourites.getOrDefault(accessToken, Set.of()));
    }

    private Reply checkKey(Request request) {
        String given = request.header(KEY_HEADER);
        if (given == null) {
            return Reply.error(401, "missing " + KEY_HEADER);
        }
        return given.equals(key) ? null : Reply.error(401, "wrong " + KEY_HEADER);
    }

    private static String member(Request request) {
        String authorization = request.header("Authorization");
        return authorization != null && authorization.startsWith("Bearer ")
                ? authorization.substring("Bearer ".length()) : null;
    }

    private synchronized Reply listShops(Request request) {
        Reply refused = checkKey(request);
        if (refused != null) {
            return refused;
        }
        String member = member(request);
        Set<String> marked = member == null ? Set.of() : favourites.getOrDefault(member, Set.of());
        JsonArray body = new JsonArray();
        for (JsonElement element : shops) {
            JsonObject shop = element.getAsJsonObject().deepCopy();
            shop.addProperty("is_favourite", marked.contains(shop.get("id").getAsString()));
            body.add(shop);
        }
        return Reply.json(200, body);
    }

    private synchronized Reply changeFavourite(Request request, boolean favourite) {
        Reply refused = checkKey(request);
        if (refused != null) {
            return refused;
        }
        String member = member(request);
        if (member == null) {
            return Reply.error(401, "favourites need a signed-in member");
        }
        String shopId = queryParameter(request, "shop_id");
        boolean known = false;
        for (JsonElement shop : shops) {
            known |= shop.getAsJsonObject().get("id").getAsString().equals(shopId);
        }
        if (!known) {
            return Reply.error(404, "no shop " + shopId);
        }
        Set<String> ids = favourites.computeIfAbsent(member, m -> new LinkedHashSet<>());
        if (favourite) {
            ids.add(shopId);
        } else {
            ids.remove(shopId);
        }
        return Reply.empty(204);
    }
}
