// Stand-in server (runs and tests only): the loyalty API's push token registration, in memory.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Push token registration of the loyalty API, under base path {@value #BASE_PATH} (the app's
 * setting pusher_api_base_url). Format taken from components/pusher/api:
 *
 * <ul>
 *   <li>{@code PUT /loyalty/members/me/update_app_token} (PusherApi), body
 *       {@code {"app_token": "...", "app_platform": "android"}} (TokenUpdateRequest).
 *   <li>{@code Authorization: Bearer <access token>} (AuthInterceptor2) names the member: 401 when
 *       missing or unknown.
 *   <li>{@value #SIGNATURE_HEADER} (SignatureInterceptor) must be HMAC-SHA256 of the app id keyed
 *       with the signing secret, in lowercase hex (SignatureGenerator): 403 otherwise.
 *   <li>The token is stored for the member (one per member; a new one replaces it); reply 200 {}.
 * </ul>
 *
 * Access tokens: until the identity stand-in issues them, tests add them with
 * {@link #startSession}; {@link #endSession} is the member's logout, after which the member has no
 * push token.
 */
public final class PusherBackend implements Backend {

    public static final String BASE_PATH = "/loyalty/";
    public static final String TOKEN_PATH = BASE_PATH + "members/me/update_app_token";
    public static final String SIGNATURE_HEADER = "X-App-Signature";
    public static final String APP_ID = "no.dravanor.loyaltyapp.southbay";
    public static final String SECRET_PROPERTY = "standin.pusher.secret";
    public static final String DEFAULT_SECRET = "standin-pusher-signing-secret";

    private final String appId;
    private final String signingSecret;
    private final Map<String, Integer> members = new HashMap<>();
    private final Map<Integer, String> appTokens = new HashMap<>();

    public PusherBackend(String appId, String signingSecret) {
        this.appId = appId;
        this.signingSecret = signingSecret;
    }

    /** The secret setting: system property standin.pusher.secret, else {@value #DEFAULT_SECRET}. */
    public static String secretSetting() {
        String value = System.getProperty(SECRET_PROPERTY);
        return value == null || value.isEmpty() ? DEFAULT_SECRET : value;
    }

    @Override
    public void addRoutes(Router router) {
        router.add("PUT", TOKEN_PATH, this::updateAppToken);
    }

    /** Lets requests with this access token act for the member (the member logged in). */
    public synchronized void startSession(String accessToken, int memberId) {
        members.put(accessToken, memberId);
    }

    /** The member logged out: the access token stops working and the push token is dropped. */
    public synchronized void endSession(String accessToken) {
        Integer memberId = members.remove(accessToken);
        if (memberId != null) {
            appTokens.remove(memberId);
        }
    }

    /** The member's stored push token, or null. */
    public synchronized String appToken(int memberId) {
        return appTokens.get(memberId);
    }

    private synchronized Reply updateAppToken(Request request) {
        String authorization = request.header("Authorization");
        Integer memberId = authorization != null && authorization.startsWith("Bearer ")
                ? members.get(authorization.substring("Bearer ".length())) : null;
        if (memberId == null) {
            return Reply.error(401, "missing or unknown bearer token");
        }
        if (!signature().equals(request.header(SIGNATURE_HEADER))) {
            return Reply.error(403, "bad " + SIGNATURE_HEADER);
        }
        String token;
        try {
            JsonElement appToken = JsonParser.parseString(request.body()).getAsJsonObject().get("app_token");
            token = appToken == null || appToken.isJsonNull() ? null : appToken.getAsString();
        } catch (RuntimeException e) {
            return Reply.error(400, "body must be a JSON object");
        }
        if (token == null || token.isEmpty()) {
            return Reply.error(400, "missing app_token");
        }
        appTokens.put(memberId, token);
        return Reply.json(200, new JsonObject());
    }

    private String signature() {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(appId.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
