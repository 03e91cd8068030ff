// Stand-in server (runs and tests only): stands in for the rewards programme backend.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rewards programme backend, under base path {@value #BASE_PATH} (the app's rewards base URL
 * is http://127.0.0.1:&lt;port&gt;/rewards/api/). Format taken from components/rewards/api
 * (RewardsApi and the rro classes):
 *
 * <ul>
 *   <li>Every request needs header X-Client-Authorization equal to the programme's api key, else
 *       401; member calls need "Authorization: Bearer &lt;token&gt;" of a known member, else 401.
 *   <li>{@code GET rewards-program/info}: activation time, achievement types and level tiers.
 *   <li>{@code GET members/me/rewards-program/status?page&per_page}: membership, balance, points
 *       earned in all, a page of transactions (newest first) and the membership start.
 *   <li>{@code POST .../join}, {@code DELETE .../leave}: empty 200 replies; a first join grants the
 *       programme's membership achievement (rewards_membership_granted).
 *   <li>{@code GET .../rewards}, {@code .../rewards/purchased}, {@code .../status/achievements_summary}
 *       answer 480 to a member outside the programme.
 *   <li>{@code POST .../rewards/{id}/purchase}: deducts the price; 422 "Not enough points",
 *       "Global limit exceeded" (no stock left) or "Level is not high enough".
 *   <li>{@code POST .../rewards/{id}/use} (id of a purchased reward): takes one use and makes the
 *       reward active for the activation time; 422 "No uses left" or "Reward is already in use".
 * </ul>
 *
 * <p>The programme (achievement types, levels, rewards with prices, stock and uses) and the
 * members' starting state come from {@value #DATA_FILE}.
 */
public final class RewardsBackend implements Backend {

    public static final String BASE_PATH = "/rewards/api/";
    public static final String DATA_FILE = "stubs/data/rewards/programme.json";
    public static final String DATA_PROPERTY = "standin.rewards.data";
    static final String MEMBER_PATH = BASE_PATH + "members/me/rewards-program/";
    static final int NOT_IN_PROGRAMME = 480;

    /** One reward of the shop; stock goes down with each purchase. */
    static final class Reward {
        final int id;
        final String name;
        final String description;
        final int price;
        final int requiredLevel;
        final int uses;
        int stock;

        Reward(JsonObject json) {
            id = json.get("id").getAsInt();
            name = json.get("name").getAsString();
            description = json.get("description").getAsString();
            price = json.get("price").getAsInt();
            requiredLevel = json.get("required_member_level").getAsInt();
            uses = json.get("uses").getAsInt();
            stock = json.get("stock").getAsInt();
        }
    }

    /** One points movement: earned by an achievement (positive) or spent on a reward (negative). */
    record Transaction(String kind, String achievementType, OffsetDateTime date, int amount) {
    }

    /** A reward a member holds: uses left and the end of its current activation. */
    static final class Purchase {
        final Reward reward;
        int left;
        OffsetDateTime activeUntil;

        Purchase(Reward reward) {
            this.reward = reward;
            this.left = reward.uses;
        }
    }

    /** One member's programme state. */
    public static final class Member {
        boolean joined;
        OffsetDateTime joinedAt;
        final List<Transaction> transactions = new ArrayList<>();
        final Map<Integer, Purchase> purchases = new LinkedHashMap<>();

        public synchronized boolean joined() {
            return joined;
        }

        public synchronized int balance() {
            return transactions.stream().mapToInt(Transaction::amount).sum();
        }

        public synchronized int earnedPointsTotal() {
            return transactions.stream().filter(t -> t.amount() > 0).mapToInt(Transaction::amount).sum();
        }

        /** Uses left of the purchased reward, or -1 if the member holds none. */
        public synchronized int usesLeft(int rewardId) {
            Purchase purchase = purchases.get(rewardId);
            return purchase == null ? -1 : purchase.left;
        }

        /** Adds points earned by an achievement now (for tests of balance changes). */
        public synchronized void achieve(String type, int amount) {
            transactions.add(new Transaction("achievement", type, OffsetDateTime.now(ZoneOffset.UTC), amount));
        }
    }

    private final String apiKey;
    private final JsonObject info = new JsonObject();
    private final JsonObject levelsProgram;
    private final int activationTime;
    private final Map<Integer, Reward> rewards = new LinkedHashMap<>();
    private final Map<String, Member> members = new LinkedHashMap<>();
    /** The members of identity's sign-ins, by identity member id. */
    private final Map<Integer, Member> identityMembers = new LinkedHashMap<>();

    public RewardsBackend(JsonObject data) {
        apiKey = data.get("api_key").getAsString();
        activationTime = data.get("reward_activation_time").getAsInt();
        levelsProgram = data.getAsJsonObject("levels_program");
        info.addProperty("reward_activation_time", activationTime);
        info.add("achievements", data.getAsJsonArray("achievement_types"));
        info.add("levels_program", levelsProgram);
        for (JsonElement reward : data.getAsJsonArray("rewards")) {
            Reward r = new Reward(reward.getAsJsonObject());
            rewards.put(r.id, r);
        }
        for (JsonElement element : data.getAsJsonArray("members")) {
            JsonObject json = element.getAsJsonObject();
            Member member = new Member();
            member.joined = json.get("joined").getAsBoolean();
            member.joinedAt = json.get("joined_at").isJsonNull() ? null : OffsetDateTime.parse(json.get("joined_at").getAsString());
            for (JsonElement a : json.getAsJsonArray("achievements")) {
                JsonObject achievement = a.getAsJsonObject();
                member.transactions.add(new Transaction("achievement", achievement.get("type").getAsString(),
                        OffsetDateTime.parse(achievement.get("date").getAsString()), achievement.get("amount").getAsInt()));
            }
            for (JsonElement p : json.getAsJsonArray("purchases")) {
                Reward reward = rewards.get(p.getAsJsonObject().get("reward").getAsInt());
                member.purchases.put(reward.id, new Purchase(reward));
                member.transactions.add(new Transaction("reward_purchase", null,
                        OffsetDateTime.parse(p.getAsJsonObject().get("date").getAsString()), -reward.price));
            }
            members.put(json.get("token").getAsString(), member);
        }
    }

    /**
     * The backend with the programme and members of {@value #DATA_FILE} (relative to the project
     * root), or of the file named by system property {@value #DATA_PROPERTY}.
     */
    public static RewardsBackend fromDataFile() {
        String file = System.getProperty(DATA_PROPERTY, DATA_FILE);
        try {
            return new RewardsBackend(JsonParser.parseString(
                    Files.readString(Path.of(file), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    @Override
    public void addRoutes(Router router) {
        router.add("GET", BASE_PATH + "rewards-program/info", this::getInfo);
        router.add("GET", MEMBER_PATH + "status", this::getStatus);
        router.add("POST", MEMBER_PATH + "join", this::join);
        router.add("DELETE", MEMBER_PATH + "leave", this::leave);
        router.add("GET", MEMBER_PATH + "rewards", this::getRewards);
        router.add("GET", MEMBER_PATH + "rewards/purchased", this::getPurchased);
        router.add("GET", MEMBER_PATH + "status/achievements_summary", this::getSummary);
        for (Reward reward : rewards.values()) {
            router.add("POST", MEMBER_PATH + "rewards/" + reward.id + "/purchase", r -> purchase(r, reward));
            router.add("POST", MEMBER_PATH + "rewards/" + reward.id + "/use", r -> use(r, reward));
        }
    }

    /** The api key requests must carry in X-Client-Authorization. */
    public String apiKey() {
        return apiKey;
    }

    /** Lets an identity access token name its member, who starts outside the programme. */
    public synchronized void signIn(String accessToken, int memberId) {
        members.put(accessToken, identityMembers.computeIfAbsent(memberId, id -> new Member()));
    }

    /** The member with the given access token, or null. */
    public synchronized Member member(String token) {
        return members.get(token);
    }

    /** Stock left of a reward. */
    public synchronized int stock(int rewardId) {
        return rewards.get(rewardId).stock;
    }

    private Reply getInfo(Request request) {
        if (!apiKey.equals(request.header("X-Client-Authorization"))) {
            return Reply.error(401, "wrong X-Client-Authorization");
        }
        return Reply.json(200, info);
    }

    /** The member the request's bearer token names, or null after a failed check. */
    private Member caller(Request request) {
        String auth = request.header("Authorization");
        if (!apiKey.equals(request.header("X-Client-Authorization")) || auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        return members.get(auth.substring("Bearer ".length()));
    }

    private synchronized Reply getStatus(Request request) {
        Member member = caller(request);
        if (member == null) {
            return Reply.error(401, "unknown member");
        }
        Map<String, String> query = query(request.query());
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "10"));
        List<Transaction> newestFirst = new ArrayList<>(member.transactions);
        newestFirst.sort((a, b) -> b.date().compareTo(a.date()));
        JsonArray transactions = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(newestFirst.size(), page * perPage); i++) {
            Transaction t = newestFirst.get(i);
            JsonObject json = new JsonObject();
            json.addProperty("type", t.kind());
            json.addProperty("date", t.date().toString());
            json.addProperty("amount", t.amount());
            json.add("expired_at", JsonNull.INSTANCE);
            JsonObject details = new JsonObject();
            if (t.achievementType() != null) {
                details.addProperty("achievement_type", t.achievementType());
            }
            json.add("details", details);
            transactions.add(json);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_pages", Math.max(1, (newestFirst.size() + perPage - 1) / perPage));
        pagination.addProperty("total_count", newestFirst.size());
        JsonObject status = new JsonObject();
        status.addProperty("membership", member.joined);
        status.addProperty("balance", member.balance());
        status.addProperty("earned_points_total", member.earnedPointsTotal());
        status.add("transactions", transactions);
        status.add("pagination_info", pagination);
        status.addProperty("membership_started_at", member.joinedAt == null ? null : member.joinedAt.toString());
        return Reply.json(200, status);
    }

    private synchronized Reply join(Request request) {
        Member member = caller(request);
        if (member == null) {
            return Reply.error(401, "unknown member");
        }
        if (!member.joined) {
            for (JsonElement type : info.getAsJsonArray("achievements")) {
                if (member.joinedAt == null && type.getAsJsonObject().get("type").getAsString().equals("rewards_membership_granted")) {
                    member.achieve("rewards_membership_granted", type.getAsJsonObject().get("points").getAsInt());
                }
            }
            member.joined = true;
            member.joinedAt = OffsetDateTime.now(ZoneOffset.UTC);
        }
        return Reply.empty(200);
    }

    private synchronized Reply leave(Request request) {
        Member member = caller(request);
        if (member == null) {
            return Reply.error(401, "unknown member");
        }
        member.joined = false;
        return Reply.empty(200);
    }

    /** The member of a programme request: 401 unknown, 480 outside the programme. */
    private Object programmeMember(Request request) {
        Member member = caller(request);
        if (member == null) {
            return Reply.error(401, "unknown member");
        }
        if (!member.joined) {
            return Reply.error(NOT_IN_PROGRAMME, "Member is not in the rewards program");
        }
        return member;
    }

    private synchronized Reply getRewards(Request request) {
        Object found = programmeMember(request);
        if (found instanceof Reply reply) {
            return reply;
        }
        JsonArray list = new JsonArray();
        for (Reward reward : rewards.values()) {
            list.add(rewardJson(reward));
        }
        JsonObject json = new JsonObject();
        json.add("rewards", list);
        return Reply.json(200, json);
    }

    private synchronized Reply getPurchased(Request request) {
        Object found = programmeMember(request);
        if (found instanceof Reply reply) {
            return reply;
        }
        JsonArray list = new JsonArray();
        for (Purchase purchase : ((Member) found).purchases.values()) {
            JsonObject json = rewardJson(purchase.reward);
            json.add("usage", usageJson(purchase));
            list.add(json);
        }
        JsonObject json = new JsonObject();
        json.add("rewards", list);
        return Reply.json(200, json);
    }

    private synchronized Reply getSummary(Request request) {
        Object found = programmeMember(request);
        if (found instanceof Reply reply) {
            return reply;
        }
        Map<String, int[]> byType = new LinkedHashMap<>();
        Map<String, int[]> byMonth = new LinkedHashMap<>();
        List<Transaction> oldestFirst = new ArrayList<>(((Member) found).transactions);
        oldestFirst.sort((a, b) -> a.date().compareTo(b.date()));
        for (Transaction t : oldestFirst) {
            if (t.achievementType() == null) {
                continue;
            }
            int[] type = byType.computeIfAbsent(t.achievementType(), k -> new int[2]);
            type[0]++;
            type[1] += t.amount();
            int[] month = byMonth.computeIfAbsent(t.date().getYear() + "-" + t.date().getMonthValue(), k -> new int[2]);
            month[0]++;
            month[1] += t.amount();
        }
        JsonArray types = new JsonArray();
        byType.forEach((type, totals) -> {
            JsonObject json = new JsonObject();
            json.addProperty("type", type);
            json.addProperty("times_achieved", totals[0]);
            json.addProperty("total_amount_earned", totals[1]);
            types.add(json);
        });
        JsonArray months = new JsonArray();
        byMonth.forEach((month, totals) -> {
            JsonObject json = new JsonObject();
            json.addProperty("year", Integer.parseInt(month.substring(0, month.indexOf('-'))));
            json.addProperty("month", Integer.parseInt(month.substring(month.indexOf('-') + 1)));
            json.addProperty("achievements_made", totals[0]);
            json.addProperty("total_amount_earned", totals[1]);
            months.add(json);
        });
        JsonObject json = new JsonObject();
        json.add("achievements_by_type", types);
        json.add("achievements_by_month", months);
        return Reply.json(200, json);
    }

    private synchronized Reply purchase(Request request, Reward reward) {
        Object found = programmeMember(request);
        if (found instanceof Reply reply) {
            return reply;
        }
        Member member = (Member) found;
        if (member.balance() < reward.price) {
            return Reply.error(422, "Not enough points");
        }
        if (reward.stock <= 0) {
            return Reply.error(422, "Global limit exceeded");
        }
        if (level(member.earnedPointsTotal()) < reward.requiredLevel) {
            return Reply.error(422, "Member level is not high enough");
        }
        reward.stock--;
        member.transactions.add(new Transaction("reward_purchase", null, OffsetDateTime.now(ZoneOffset.UTC), -reward.price));
        Purchase purchase = member.purchases.get(reward.id);
        if (purchase == null) {
            member.purchases.put(reward.id, new Purchase(reward));
        } else {
            purchase.left += reward.uses;
        }
        return Reply.json(200, new JsonObject());
    }

    private synchronized Reply use(Request request, Reward reward) {
        Object found = programmeMember(request);
        if (found instanceof Reply reply) {
            return reply;
        }
        Purchase purchase = ((Member) found).purchases.get(reward.id);
        if (purchase == null) {
            return Reply.error(404, "Reward not purchased");
        }
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        if (purchase.activeUntil != null && purchase.activeUntil.isAfter(now)) {
            return Reply.error(422, "Reward is already in use");
        }
        if (purchase.left <= 0) {
            return Reply.error(422, "No uses left");
        }
        purchase.left--;
        purchase.activeUntil = now.plusSeconds(activationTime);
        JsonObject json = new JsonObject();
        json.add("usage", usageJson(purchase));
        return Reply.json(200, json);
    }

    /** The number of the highest level whose threshold the points reach; 0 below all. */
    private int level(int earnedPoints) {
        int level = 0;
        for (JsonElement tier : levelsProgram.getAsJsonArray("levels")) {
            if (tier.getAsJsonObject().get("points_threshold").getAsInt() <= earnedPoints) {
                level = tier.getAsJsonObject().get("no").getAsInt();
            }
        }
        return level;
    }

    private static JsonObject rewardJson(Reward reward) {
        JsonObject json = new JsonObject();
        json.addProperty("id", reward.id);
        json.addProperty("name", reward.name);
        json.addProperty("description", reward.description);
        json.addProperty("price", reward.price);
        json.addProperty("remaining_stock", reward.stock);
        json.addProperty("required_member_level", reward.requiredLevel);
        json.add("files", new JsonArray());
        return json;
    }

    private static JsonObject usageJson(Purchase purchase) {
        JsonObject usage = new JsonObject();
        usage.addProperty("left", purchase.left);
        usage.addProperty("usable", purchase.left > 0);
        usage.addProperty("active_until", purchase.activeUntil == null ? "" : purchase.activeUntil.toString());
        return usage;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return values;
    }
}
