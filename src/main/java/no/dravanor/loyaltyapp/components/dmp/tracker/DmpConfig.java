/*
 * Immutable holder for the tracker's base URL, API key and OkHttpClient, handed out through plain
 * getters.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import okhttp3.OkHttpClient;

/**
 * Settings of the DMP tracker: the events API's base URL, its public token, and the app's HTTP
 * client that the tracker's own client is built from.
 */
public class DmpConfig {
    private final String baseUrl;
    private final String apiKey;
    private final OkHttpClient httpClient;

    /**
     * None of the three values is checked for null here.
     */
    public DmpConfig(String baseUrl, String apiKey, OkHttpClient httpClient) {
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.httpClient = httpClient;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getApiKey() {
        return apiKey;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }
}
