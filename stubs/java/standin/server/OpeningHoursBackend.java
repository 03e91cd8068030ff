// Stand-in server (runs and tests only): stands in for the mall's opening hours backend.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.LocalDate;

/**
 * The mall's opening hours, read from {@code <data dir>/opening_hours/shopping_mall.json} (format
 * of components/opening_hours/api/model). Two routes, as the app's interceptors build them from
 * {@code GET /}:
 *
 * <ul>
 *   <li>{@code GET /api/shopping_mall?api_key=KEY} (api/AuthKeyInterceptor);
 *   <li>{@code GET /mobile/shopping-mall} with header {@value #KEY_HEADER} (api/MobileHeaderInterceptor).
 * </ul>
 *
 * The key is the shops API key ({@link ShopsBackend#keySetting()}); a missing or wrong key gets 401.
 * The reply holds the regular week (seven days, Monday first), the special days from today on
 * ("date" yyyy-MM-dd), the shops with their own week, and {@code today_irregular_shops}: each of
 * those shops with today's hours.
 */
public final class OpeningHoursBackend implements Backend {

    public static final String QUERY_PATH = "/api/shopping_mall";
    public static final String MOBILE_PATH = "/mobile/shopping-mall";
    public static final String KEY_HEADER = "X-Api-Key";

    private final String key;
    private final JsonObject mall;
    private final Clock clock;

    public OpeningHoursBackend(String key, Path dataDir, Clock clock) {
        this.key = key;
        this.clock = clock;
        Path file = dataDir.resolve("opening_hours/shopping_mall.json");
        try {
            this.mall = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    @Override
    public void addRoutes(Router router) {
        router.add("GET", QUERY_PATH, request -> reply(ShopsBackend.queryParameter(request, "api_key")));
        router.add("GET", MOBILE_PATH, request -> reply(request.header(KEY_HEADER)));
    }

    private Reply reply(String givenKey) {
        if (givenKey == null) {
            return Reply.error(401, "missing API key");
        }
        if (!givenKey.equals(key)) {
            return Reply.error(401, "wrong API key");
        }
        LocalDate today = LocalDate.now(clock);
        JsonObject body = new JsonObject();
        body.add("name", mall.get("name"));
        body.add("regular_opening_hours", mall.get("regular_opening_hours"));
        JsonArray days = new JsonArray();
        for (JsonElement day : mall.getAsJsonArray("irregular_days")) {
            if (!LocalDate.parse(day.getAsJsonObject().get("date").getAsString()).isBefore(today)) {
                days.add(day);
            }
        }
        body.add("irregular_days", days);
        JsonArray shops = mall.getAsJsonArray("irregular_shops");
        body.add("irregular_shops", shops);
        JsonArray todayShops = new JsonArray();
        int weekIndex = today.getDayOfWeek().getValue() - 1;
        for (JsonElement shop : shops) {
            JsonObject entry = new JsonObject();
            entry.add("name", shop.getAsJsonObject().get("name"));
            entry.add("hours", shop.getAsJsonObject().getAsJsonArray("hours").get(weekIndex)
                    .getAsJsonObject().get("hours"));
            todayShops.add(entry);
        }
        body.add("today_irregular_shops", todayShops);
        return Reply.json(200, body);
    }
}
