/*
 * Holds the update check's settings in final fields, filled once by the host app through the
 * constructor. VcsManager reads the base URL, HTTP client, app id and version to call the version
 * service. The component factory hands the whole object to UpdateCheckScheduler and the tracker to
 * VcsPresenter.
 */
package no.dravanor.loyaltyapp.components.vcs;

import app.tracker.events.UpdateTracker;
import okhttp3.OkHttpClient;

/**
 * What the host app hands the update check: where the version service is, which app and version
 * ask, how often to ask, and where update events go.
 */
public class Vcs {
    private final String baseUrl;
    private final String appId;
    private final String appVersion;
    /**
     * A plain count of hours; the constructor accepts any int, including zero or a negative value.
     */
    private final int checkIntervalHours;
    private final OkHttpClient httpClient;
    private final UpdateTracker updateTracker;

    public Vcs(String baseUrl, String appId, String appVersion, int checkIntervalHours,
            OkHttpClient httpClient, UpdateTracker updateTracker) {
        this.baseUrl = baseUrl;
        this.appId = appId;
        this.appVersion = appVersion;
        this.checkIntervalHours = checkIntervalHours;
        this.httpClient = httpClient;
        this.updateTracker = updateTracker;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getCheckIntervalHours() {
        return checkIntervalHours;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public UpdateTracker getUpdateTracker() {
        return updateTracker;
    }
}
