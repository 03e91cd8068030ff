// Stand-in server (runs and tests only): stands in for the identity (members and login) backend.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The identity backend under base path {@value #BASE_PATH}, as the app's identity/api IdentityApi
 * and SchemaTranslatorApi call it. Members and their passwords live in memory; one member is
 * seeded ({@value #SEED_EMAIL} / {@value #SEED_PASSWORD}, mobile {@value #SEED_MSISDN}, verified); a
 * member added later starts with the number unverified.
 *
 * <ul>
 *   <li>{@code GET members/by_email/{email}/public_info}, {@code .../by_msisdn/{msisdn}/public_info}:
 *       {@code {"exists", "can_login"}}; an email without "@" gets 422.
 *   <li>{@code POST members/oauth/token}: {@code grant_type} "password" (identifier, identifier_type
 *       email or msisdn, password: the member's password or an unused one-time password) or
 *       "refresh_token"; wrong credentials or an unknown refresh token get 461. A refresh hands
 *       out a new access and refresh token and ends the old ones.
 *   <li>{@code POST .../send_one_time_password} (by email: a magic link; by msisdn: a code),
 *       {@code POST members/by_msisdn/{msisdn}/send_registration_password} (only for a number
 *       that is no member yet) and {@code POST members/by_email/{email}/send_password_reset_token}:
 *       what is "sent" is printed with {@link StandinServer#log}; an unknown member gets 404 with
 *       {@code {"errors": {"email"|"msisdn": [{"error_type": "member_not_found"}]}}}.
 *   <li>{@code GET members/me} with {@code Authorization: Bearer <access token>}: the member; 460
 *       for an expired access token, 401 for an unknown one.
 *   <li>{@code GET member_schema}, {@code GET translations} and {@code GET terms_translations}: the
 *       member schema, its texts and the terms, from {@value #DATA_DIR}/{@value #SCHEMA_FILE};
 *       the terms also as the page {@value #TERMS_PAGE}.
 *   <li>{@code POST members}: registers a member. The properties are checked against the schema
 *       (required, types, formats, lengths, enums; 422 with {@code errors.properties.<key>}); a
 *       taken email or msisdn gets 422 with {@code errors.email|msisdn: [{error_type:
 *       "duplicated_member"}]}. By email without a password a one-time password is logged; by
 *       msisdn the registration_password must be the code sent by send_registration_password.
 *   <li>{@code PUT members/me}: {@code {"properties", "consents", "validate_partially"}}; each
 *       property is checked against the schema (known name, type, date format, allowed array
 *       values, and unless partial the required ones) and a refusal is 422 with
 *       {@code {"errors": {"properties": {name: [{"property", "error"}]}}}}; else the member's
 *       properties and consents are stored. {@code DELETE members/me} removes the member and
 *       ends its tokens.
 *   <li>{@code PUT members/channels/msisdn/{msisdn}/send_verification} and {@code .../verify}:
 *       a code for the signed-in member's own number goes to the log; the right code marks the
 *       number verified ({@code msisdn_verified} in members/me), a wrong one gets 422.
 *       A {@code msisdn} property in PUT members/me changes the member's number (unverified
 *       again); another member's number gets 422 {@code duplicated_member}.
 * </ul>
 */
public final class IdentityBackend implements Backend {

    public static final String BASE_PATH = "/identity/api/v3/loyalty_clubs/standin/";
    public static final String SEED_EMAIL = "member@example.com";
    public static final String SEED_PASSWORD = "standin-password";
    public static final String SEED_MSISDN = "4791234567";
    /** Seconds an access token lives. */
    public static final int ACCESS_TOKEN_LIFETIME = 3600;
    public static final String DATA_DIR = "stubs/data/identity";
    public static final String SCHEMA_FILE = "member_schema.json";
    /** The terms as a web page, for the settings' terms_and_conditions_url. */
    public static final String TERMS_PAGE = "/identity/terms_and_conditions.html";

    /** One member: ids, login identifiers, password and profile properties. */
    public static final class Member {
        public final int memberId;
        public final int personId;
        public final String email;
        public final String msisdn;
        String password;
        final Map<String, Object> profile = new LinkedHashMap<>();
        final Map<String, Object> consents = new LinkedHashMap<>();

        Member(int memberId, String email, String msisdn, String password) {
            this.memberId = memberId;
            this.personId = 1000 + memberId;
            this.email = email;
            this.msisdn = msisdn;
            this.password = password;
        }
    }

    /**
     * All of this state lives only in this object, so when the server stops every registered
     * member, token and code is lost and only the seeded member exists after a restart, unlike a
     * real member store, which keeps its members.
     */
    private final List<Member> members = new ArrayList<>();
    /** Unused one-time passwords (magic-link otp, SMS codes, reset tokens) to their member key. */
    private final Map<String, String> oneTimePasswords = new HashMap<>();
    private final Map<String, Member> accessTokens = new HashMap<>();
    /** Told of each access token issued, with its member id: the other backends' sign-in. */
    private final List<java.util.function.ObjIntConsumer<String>> signInListeners = new ArrayList<>();
    private final Map<String, Long> accessTokenExpiry = new HashMap<>();
    private final Map<String, Member> refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The data file: the schema (served as member_schema), "translations" and "terms". */
    private final JsonObject data;
    /** Members whose mobile number is verified, and the code last sent to each member's number. */
    private final java.util.Set<Member> verifiedMsisdns = new java.util.HashSet<>();
    private final Map<Member, String> verificationCodes = new HashMap<>();
    /** Mobile numbers members changed to through PUT members/me. */
    private final Map<Member, String> changedMsisdns = new HashMap<>();

    public IdentityBackend() {
        Path file = Path.of(System.getProperty("standin.identity.data", DATA_DIR), SCHEMA_FILE);
        try {
            data = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read the member schema " + file, e);
        }
        Member seed = addMember(SEED_EMAIL, SEED_MSISDN, SEED_PASSWORD);
        seed.profile.put("first_name", "Sam");
        seed.profile.put("last_name", "Member");
        seed.profile.put("birthday", "1990-05-17");
        seed.profile.put("gender", "woman");
        seed.profile.put("interests", new ArrayList<>(List.of("fashion")));
        verifiedMsisdns.add(seed);
    }

    @Override
    public void addRoutes(Router router) {
        router.add("POST", BASE_PATH + "members/oauth/token", this::token);
        router.add("GET", BASE_PATH + "members/me", this::me);
        router.add("PUT", BASE_PATH + "members/me", this::updateMe);
        router.add("DELETE", BASE_PATH + "members/me", this::deleteMe);
        router.addPrefix("PUT", BASE_PATH + "members/channels/msisdn/", this::msisdnChannel);
        router.add("GET", BASE_PATH + "member_schema", request -> Reply.json(200, schema()));
        router.add("GET", BASE_PATH + "translations", request -> Reply.json(200, translations()));
        router.add("GET", BASE_PATH + "terms_translations", this::terms);
        router.add("GET", TERMS_PAGE, request -> Reply.bytes(200, "text/html; charset=utf-8",
                data.getAsJsonObject("terms").get("terms").getAsString().getBytes(StandardCharsets.UTF_8)));
        router.add("POST", BASE_PATH + "members", this::register);
        router.addPrefix("GET", BASE_PATH + "members/by_", this::publicInfo);
        router.addPrefix("POST", BASE_PATH + "members/by_", this::send);
    }

    /** Adds a member who can log in with the email or mobile number and the password. */
    public synchronized Member addMember(String email, String msisdn, String password) {
        Member member = new Member(members.size() + 1, email, msisdn, password);
        members.add(member);
        return member;
    }

    /** Lets every access token handed out so far expire, as if their lifetime had passed. */
    /** Tells the listener of each access token issued from now on, with its member id. */
    public synchronized void onSignIn(java.util.function.ObjIntConsumer<String> listener) {
        signInListeners.add(listener);
    }

    public synchronized void expireAccessTokens() {
        accessTokenExpiry.replaceAll((token, expiry) -> 0L);
    }

    /** Forgets every refresh token, as when the member's sessions are revoked. */
    public synchronized void revokeRefreshTokens() {
        refreshTokens.clear();
    }

    /** The newest one-time password sent to the email or mobile number, or null (for tests). */
    public synchronized String lastOneTimePassword(String emailOrMsisdn) {
        String last = null;
        for (Map.Entry<String, String> entry : oneTimePasswords.entrySet()) {
            if (entry.getValue().equals(emailOrMsisdn)) {
                last = entry.getKey();
            }
        }
        return last;
    }

    private Member find(String type, String identifier) {
        for (Member member : members) {
            String key = "msisdn".equals(type) ? member.msisdn : member.email;
            if (key != null && key.equalsIgnoreCase(identifier)) {
                return member;
            }
        }
        return null;
    }

    /** "by_email/x/public_info" gives {"email", "x", "public_info"}; null for other shapes. */
    private static String[] pathParts(Request request) {
        String rest = request.path().substring((BASE_PATH + "members/by_").length());
        String[] parts = rest.split("/");
        if (parts.length != 3 || !(parts[0].equals("email") || parts[0].equals("msisdn"))) {
            return null;
        }
        parts[1] = URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
        return parts;
    }

    private synchronized Reply publicInfo(Request request) {
        String[] parts = pathParts(request);
        if (parts == null || !parts[2].equals("public_info")) {
            return Reply.error(404, "no such endpoint");
        }
        if (parts[0].equals("email") && !parts[1].contains("@")) {
            return Reply.error(422, "invalid email");
        }
        Member member = find(parts[0], parts[1]);
        JsonObject info = new JsonObject();
        info.addProperty("exists", member != null);
        info.addProperty("can_login", member != null && member.password != null);
        return Reply.json(200, info);
    }

    private synchronized Reply send(Request request) {
        String[] parts = pathParts(request);
        if (parts == null) {
            return Reply.error(404, "no such endpoint");
        }
        String type = parts[0];
        String identifier = parts[1];
        String action = parts[2];
        Member member = find(type, identifier);
        switch (type + "/" + action) {
            case "email/send_password_reset_token":
            case "email/send_one_time_password":
            case "msisdn/send_one_time_password":
                if (member == null) {
                    return memberNotFound(type);
                }
                String key = "email".equals(type) ? member.email : member.msisdn;
                String code = newOneTimePassword(key, "msisdn".equals(type) ? 4 : 12);
                if (action.equals("send_password_reset_token")) {
                    StandinServer.log("mail to " + key + ": password reset token " + code);
                } else if (type.equals("email")) {
                    StandinServer.log("mail to " + key + ": magic link ?email=" + key + "&otp=" + code);
                } else {
                    StandinServer.log("SMS to " + key + ": one-time code " + code);
                }
                return Reply.empty(200);
            case "msisdn/send_registration_password":
                if (member != null) {
                    return Reply.error(422, "already a member");
                }
                StandinServer.log("SMS to " + identifier + ": registration code "
                        + newOneTimePassword(identifier, 4));
                return Reply.empty(200);
            default:
                return Reply.error(404, "no such endpoint");
        }
    }

    private static Reply memberNotFound(String type) {
        JsonObject error = new JsonObject();
        error.addProperty("error_type", "member_not_found");
        JsonArray list = new JsonArray();
        list.add(error);
        JsonObject errors = new JsonObject();
        errors.add(type, list);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return Reply.json(404, body);
    }

    private String newOneTimePassword(String key, int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        oneTimePasswords.put(code.toString(), key);
        return code.toString();
    }

    private synchronized Reply token(Request request) {
        JsonObject body;
        try {
            body = JsonParser.parseString(request.body()).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.error(400, "body is not a JSON object");
        }
        String grant = string(body, "grant_type");
        Member member;
        if ("password".equals(grant)) {
            String type = string(body, "identifier_type");
            member = find(type, string(body, "identifier"));
            String password = string(body, "password");
            if (member == null || password == null) {
                return Reply.error(461, "invalid credentials");
            }
            String key = "msisdn".equals(type) ? member.msisdn : member.email;
            if (key.equals(oneTimePasswords.get(password))) {
                oneTimePasswords.remove(password);
            } else if (!password.equals(member.password)) {
                return Reply.error(461, "invalid credentials");
            }
        } else if ("refresh_token".equals(grant)) {
            member = refreshTokens.remove(string(body, "refresh_token"));
            if (member == null) {
                return Reply.error(461, "invalid refresh token");
            }
        } else {
            return Reply.error(400, "unsupported grant_type");
        }
        String access = newToken();
        String refresh = newToken();
        accessTokens.put(access, member);
        for (java.util.function.ObjIntConsumer<String> listener : signInListeners) {
            listener.accept(access, member.memberId);
        }
        accessTokenExpiry.put(access, System.currentTimeMillis() + ACCESS_TOKEN_LIFETIME * 1000L);
        refreshTokens.put(refresh, member);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", access);
        reply.addProperty("token_type", "bearer");
        reply.addProperty("expires_in", ACCESS_TOKEN_LIFETIME);
        reply.addProperty("refresh_token", refresh);
        reply.addProperty("created_at", (int) (System.currentTimeMillis() / 1000));
        reply.addProperty("resource_owner_id", member.memberId);
        return Reply.json(200, reply);
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    private static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private synchronized Reply me(Request request) {
        Member member = authorized(request);
        if (member == null) {
            return tokenRefusal(request);
        }
        return memberReply(member);
    }

    /** The member whose valid access token the request carries, or null. */
    private Member authorized(Request request) {
        String token = bearer(request);
        Member member = accessTokens.get(token);
        return member == null || accessTokenExpiry.get(token) <= System.currentTimeMillis() ? null : member;
    }

    /** Why a request without a valid access token is refused: 401 for an unknown one, 460 for an expired one. */
    private Reply tokenRefusal(Request request) {
        return accessTokens.get(bearer(request)) == null
                ? Reply.error(401, "unknown access token") : Reply.error(460, "access token expired");
    }

    private static String bearer(Request request) {
        String authorization = request.header("Authorization");
        return authorization != null && authorization.startsWith("Bearer ")
                ? authorization.substring("Bearer ".length()) : null;
    }

    private synchronized Reply deleteMe(Request request) {
        Member member = authorized(request);
        if (member == null) {
            return me(request);
        }
        members.remove(member);
        accessTokens.values().removeIf(member::equals);
        refreshTokens.values().removeIf(member::equals);
        StandinServer.log("member " + member.memberId + " ended the membership");
        return Reply.empty(204);
    }

    private Reply memberReply(Member member) {
        JsonObject reply = new JsonObject();
        reply.addProperty("member_id", member.memberId);
        reply.addProperty("person_id", member.personId);
        JsonObject profile = new com.google.gson.Gson().toJsonTree(member.profile).getAsJsonObject();
        profile.addProperty("email", member.email);
        profile.addProperty("msisdn", member.msisdn);
        if (changedMsisdns.containsKey(member)) {
            profile.addProperty("msisdn", changedMsisdns.get(member));
        }
        reply.add("profile", profile);
        reply.add("consents", new com.google.gson.Gson().toJsonTree(member.consents));
        reply.addProperty("msisdn_verified", verifiedMsisdns.contains(member));
        return Reply.json(200, reply);
    }

    private JsonObject schema() {
        JsonObject schema = data.deepCopy();
        schema.remove("translations");
        schema.remove("terms");
        return schema;
    }

    private JsonObject translations() {
        JsonObject reply = new JsonObject();
        for (Map.Entry<String, JsonElement> part : data.getAsJsonObject("translations").entrySet()) {
            JsonObject texts = new JsonObject();
            texts.add("translations", part.getValue().deepCopy());
            reply.add(part.getKey(), texts);
        }
        return reply;
    }

    private Reply terms(Request request) {
        JsonObject terms = data.getAsJsonObject("terms").deepCopy();
        terms.addProperty("language", request.queryParameter("language"));
        JsonObject reply = new JsonObject();
        reply.add("community_terms_translation", terms);
        return Reply.json(200, reply);
    }

    private static JsonObject bodyObject(Request request) {
        try {
            return JsonParser.parseString(request.body()).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Adds {"property": key, "error": code} under errors.properties.key. */
    private static void propertyError(JsonObject errors, String key, String code) {
        JsonObject error = new JsonObject();
        error.addProperty("property", key);
        error.addProperty("error", code);
        JsonArray list = new JsonArray();
        list.add(error);
        if (!errors.has("properties")) {
            errors.add("properties", new JsonObject());
        }
        errors.getAsJsonObject("properties").add(key, list);
    }

    /** Checks each given property against the schema; with {@code all}, also the required ones. */
    private JsonObject checkProperties(JsonObject properties, boolean all) {
        JsonObject errors = new JsonObject();
        JsonObject schema = data.getAsJsonObject("profile_properties").getAsJsonObject("properties");
        if (all) {
            for (JsonElement required : data.getAsJsonArray("required")) {
                JsonElement value = properties.get(required.getAsString());
                if (value == null || value.isJsonNull()
                        || (value.isJsonPrimitive() && value.getAsString().trim().isEmpty())) {
                    propertyError(errors, required.getAsString(), "not_contain_required_property");
                }
            }
        }
        for (Map.Entry<String, JsonElement> entry : properties.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            JsonObject rule = schema.getAsJsonObject(key);
            if (errors.has("properties") && errors.getAsJsonObject("properties").has(key)
                    || value.isJsonNull()) {
                continue;
            }
            String code = rule == null ? "additional_properties" : check(rule, value);
            if (code != null) {
                propertyError(errors, key, code);
            }
        }
        return errors;
    }

    /** The error code for one value under its schema rule, or null when it passes. */
    private static String check(JsonObject rule, JsonElement value) {
        String type = rule.get("type").getAsString();
        if (type.equals("array")) {
            if (!value.isJsonArray()) {
                return "type_not_match";
            }
            JsonObject items = rule.getAsJsonObject("items");
            for (JsonElement item : value.getAsJsonArray()) {
                String code = items == null ? null : check(items, item);
                if (code != null) {
                    return code;
                }
            }
            return null;
        }
        if (!value.isJsonPrimitive() || (type.equals("string") && !value.getAsJsonPrimitive().isString())) {
            return "type_not_match";
        }
        String text = value.getAsString();
        if (rule.has("min_length") && text.length() < rule.get("min_length").getAsInt()) {
            return "minimum_string_length";
        }
        if (rule.has("max_length") && text.length() > rule.get("max_length").getAsInt()) {
            return "maximum_string_length";
        }
        if (rule.has("enum") && !rule.getAsJsonArray("enum").contains(value)) {
            return "value_not_match";
        }
        String format = rule.has("format") ? rule.get("format").getAsString() : "";
        if (format.equals("email") && !text.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return "invalid_email";
        }
        if (format.equals("date")) {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            day.setLenient(false);
            try {
                day.parse(text);
            } catch (ParseException e) {
                return "invalid_date_format";
            }
        }
        return null;
    }

    /** errors.{type}: [{"error": code, "error_type": "duplicated_member"}]. */
    private static void duplicate(JsonObject errors, String type, String code) {
        JsonObject error = new JsonObject();
        error.addProperty("error", code);
        error.addProperty("error_type", "duplicated_member");
        JsonArray list = new JsonArray();
        list.add(error);
        errors.add(type, list);
    }

    private static JsonObject errorBody(JsonObject errors) {
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return body;
    }

    private synchronized Reply register(Request request) {
        JsonObject body = bodyObject(request);
        if (body == null || !body.has("properties") || !body.get("properties").isJsonObject()) {
            return Reply.error(400, "body needs a properties object");
        }
        JsonObject properties = body.getAsJsonObject("properties");
        String email = properties.has("email") ? properties.get("email").getAsString() : null;
        String msisdn = properties.has("msisdn") ? properties.get("msisdn").getAsString() : null;
        JsonObject errors = checkProperties(properties, true);
        if (email == null && msisdn == null) {
            propertyError(errors, "email", "not_contain_required_property");
        }
        if (email != null && find("email", email) != null) {
            duplicate(errors, "email", "duplicated_email_in_community");
        }
        if (msisdn != null && find("msisdn", msisdn) != null) {
            duplicate(errors, "msisdn", "duplicated_msisdn_in_community");
        }
        String password = string(body, "password");
        String registrationPassword = string(body, "registration_password");
        if (email == null && msisdn != null && errors.size() == 0
                && (registrationPassword == null || !msisdn.equals(oneTimePasswords.get(registrationPassword)))) {
            propertyError(errors, "msisdn", "is_not_valid");
        }
        if (errors.size() > 0) {
            return Reply.json(422, errorBody(errors));
        }
        if (registrationPassword != null) {
            oneTimePasswords.remove(registrationPassword);
        }
        Member member = addMember(email, msisdn, email != null ? password : null);
        for (Map.Entry<String, JsonElement> entry : properties.entrySet()) {
            if (!entry.getKey().equals("email") && !entry.getKey().equals("msisdn")) {
                member.profile.put(entry.getKey(), new com.google.gson.Gson().fromJson(entry.getValue(), Object.class));
            }
        }
        storeConsents(member, body);
        StandinServer.log("registered member " + member.memberId + " (" + (email != null ? email : msisdn) + ")");
        if (email != null && (password == null || password.isEmpty())) {
            StandinServer.log("mail to " + email + ": one-time password " + newOneTimePassword(email, 12));
        }
        return Reply.empty(201);
    }

    private static void storeConsents(Member member, JsonObject body) {
        if (body.has("consents") && body.get("consents").isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("consents").entrySet()) {
                member.consents.put(entry.getKey(), new com.google.gson.Gson().fromJson(entry.getValue(), Object.class));
            }
        }
    }

    private synchronized Reply updateMe(Request request) {
        Member member = authorized(request);
        if (member == null) {
            return tokenRefusal(request);
        }
        JsonObject body = bodyObject(request);
        if (body == null) {
            return Reply.error(400, "body is not a JSON object");
        }
        JsonObject properties = body.has("properties") && body.get("properties").isJsonObject()
                ? body.getAsJsonObject("properties") : new JsonObject();
        // The mobile number is a channel, not a profile property: another member's number is
        // refused as a duplicate; a new one replaces the member's and has to be verified again.
        String newMsisdn = properties.has("msisdn") ? properties.remove("msisdn").getAsString() : null;
        for (Member other : members) {
            if (newMsisdn != null && other != member && msisdnOf(other) != null
                    && msisdnOf(other).replace("+", "").equals(newMsisdn.replace("+", ""))) {
                JsonObject duplicated = new JsonObject();
                duplicate(duplicated, "msisdn", "duplicated_msisdn_in_community");
                return Reply.json(422, errorBody(duplicated));
            }
        }
        JsonObject errors = checkProperties(properties, false);
        if (errors.size() > 0) {
            return Reply.json(422, errorBody(errors));
        }
        for (Map.Entry<String, JsonElement> entry : properties.entrySet()) {
            member.profile.put(entry.getKey(), new com.google.gson.Gson().fromJson(entry.getValue(), Object.class));
        }
        storeConsents(member, body);
        if (newMsisdn != null && !newMsisdn.equals(msisdnOf(member))) {
            changedMsisdns.put(member, newMsisdn);
            verifiedMsisdns.remove(member);
        }
        return Reply.empty(200);
    }

    /** The stored profile properties of the member with this email or msisdn, or null (for tests). */
    public synchronized Map<String, Object> profileOf(String emailOrMsisdn) {
        Member member = find(emailOrMsisdn.contains("@") ? "email" : "msisdn", emailOrMsisdn);
        return member == null ? null : new LinkedHashMap<>(member.profile);
    }

    /** The stored consents of the member with this email or msisdn, or null (for tests). */
    public synchronized Map<String, Object> consentsOf(String emailOrMsisdn) {
        Member member = find(emailOrMsisdn.contains("@") ? "email" : "msisdn", emailOrMsisdn);
        return member == null ? null : new LinkedHashMap<>(member.consents);
    }

    /** The verification code last sent to the member's mobile number, or null (for tests). */
    public synchronized String lastVerificationCode(Member member) {
        return verificationCodes.get(member);
    }

    /**
     * {@code PUT members/channels/msisdn/{msisdn}/send_verification} sends the signed-in member a
     * code (printed to the log) for the number on the profile; {@code .../verify} with
     * {@code {"access_code"}} marks the number verified when the code is the one sent, else 422.
     * A number other than the member's gets 422.
     */
    private synchronized Reply msisdnChannel(Request request) {
        Member member = authorized(request);
        if (member == null) {
            return me(request);
        }
        String[] parts = request.path().substring((BASE_PATH + "members/channels/msisdn/").length()).split("/");
        if (parts.length != 2) {
            return Reply.error(404, "no such endpoint");
        }
        String msisdn = URLDecoder.decode(parts[0].replace("+", "%2B"), StandardCharsets.UTF_8);
        if (msisdnOf(member) == null || !msisdn.replace("+", "").equals(msisdnOf(member).replace("+", ""))) {
            return Reply.error(422, "not the member's mobile number");
        }
        if (parts[1].equals("send_verification")) {
            String code = String.format("%04d", random.nextInt(10000));
            verificationCodes.put(member, code);
            StandinServer.log("SMS to " + msisdn + ": verification code " + code);
            return Reply.empty(200);
        }
        if (!parts[1].equals("verify")) {
            return Reply.error(404, "no such endpoint");
        }
        String code;
        try {
            code = string(JsonParser.parseString(request.body()).getAsJsonObject(), "access_code");
        } catch (RuntimeException e) {
            return Reply.error(400, "body is not a JSON object");
        }
        if (code == null || !code.equals(verificationCodes.get(member))) {
            return Reply.error(422, "wrong verification code");
        }
        verificationCodes.remove(member);
        verifiedMsisdns.add(member);
        return Reply.empty(200);
    }

    /** The member's mobile number: the one changed to, else the one the member joined with. */
    private String msisdnOf(Member member) {
        return changedMsisdns.getOrDefault(member, member.msisdn);
    }
}
