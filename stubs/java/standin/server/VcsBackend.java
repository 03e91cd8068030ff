// Stand-in server (runs and tests only): the version check service, in memory.
package standin.server;

import com.google.gson.JsonObject;

/**
 * The version check: each app has a newest version, the oldest version still allowed, where to
 * get the update and whether the update is active. A version below the oldest allowed must update
 * (forced); one below the newest may (optional).
 */
public final class VcsBackend implements Backend {

    public static final String BASE_PATH = "/vcs/";
    public static final String APP_ID = "no.dravanor.loyaltyapp.southbay";

    private String newestVersion = "1.0";
    private String oldestAllowedVersion = "1.0";
    private String updateUrl = "https://example.invalid/app";
    private boolean activeUpdate = true;

    @Override
    public void addRoutes(Router router) {
        router.add("GET", BASE_PATH + "apps/" + APP_ID + "/version_check", this::check);
    }

    /** Publishes a release: the newest version and the oldest one still allowed. */
    public synchronized void publish(String newest, String oldestAllowed, String url, boolean active) {
        newestVersion = newest;
        oldestAllowedVersion = oldestAllowed;
        updateUrl = url;
        activeUpdate = active;
    }

    private synchronized Reply check(Request request) {
        String version = request.queryParameter("version");
        if (version == null || !version.matches("\\d+(\\.\\d+)*")) {
            return Reply.error(400, "version must be like 1.2.3");
        }
        String status = compare(version, oldestAllowedVersion) < 0 ? "forced"
                : compare(version, newestVersion) < 0 ? "optional" : "none";
        JsonObject versionData = new JsonObject();
        versionData.addProperty("status", status);
        versionData.addProperty("active_update", activeUpdate);
        versionData.addProperty("version", newestVersion);
        versionData.addProperty("url", updateUrl);
        JsonObject answer = new JsonObject();
        answer.addProperty("is_update_available", !status.equals("none"));
        answer.add("version_data", versionData);
        return Reply.json(200, answer);
    }

    private static int compare(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? Integer.parseInt(left[i]) : 0;
            int r = i < right.length ? Integer.parseInt(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }
}
