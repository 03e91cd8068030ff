/*
 * Immutable configuration object that the host app builds and hands to the push component; it only
 * stores the constructor arguments and returns them through getters. It bundles the API endpoint
 * and identification strings, the HTTP client to reuse, session access and token refresh for
 * authenticated calls, the tracker for opened pushes and the resolver used when a push link is
 * opened. Nothing is validated, so null arguments are passed on unchanged.
 */
package no.dravanor.loyaltyapp.components.pusher;

import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

import okhttp3.OkHttpClient;

/**
 * What the host app hands push messaging: where the loyalty API is, the app's credentials and
 * signing secret, the member session, and where opens and links go.
 */
public class Pusher {
    private final String basePath;
    private final String appId;
    private final String signingSecret;
    private final String clientAuthorization;
    private final String userAgent;
    /**
     * Supplied by the host, so push calls use the host's client instead of building their own.
     */
    private final OkHttpClient httpClient;
    private final SessionProvider sessionProvider;
    /**
     * Handed on for renewing expired access tokens, the way SaveInterestsPresenter uses its own
     * delegate on a 460 reply.
     */
    private final RefreshTokenDelegate refreshTokenDelegate;
    private final DmpTracker dmpTracker;
    private final LinkActionResolver linkActionResolver;

    public Pusher(String basePath, String appId, String signingSecret, String clientAuthorization,
            String userAgent, OkHttpClient httpClient, SessionProvider sessionProvider,
            RefreshTokenDelegate refreshTokenDelegate, DmpTracker dmpTracker,
            LinkActionResolver linkActionResolver) {
        this.basePath = basePath;
        this.appId = appId;
        this.signingSecret = signingSecret;
        this.clientAuthorization = clientAuthorization;
        this.userAgent = userAgent;
        this.httpClient = httpClient;
        this.sessionProvider = sessionProvider;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.dmpTracker = dmpTracker;
        this.linkActionResolver = linkActionResolver;
    }

    /** Base URL of the loyalty API, ending in "/". */
    public String getBasePath() {
        return basePath;
    }

    public String getAppId() {
        return appId;
    }

    public String getSigningSecret() {
        return signingSecret;
    }

    public String getClientAuthorization() {
        return clientAuthorization;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public SessionProvider getSessionProvider() {
        return sessionProvider;
    }

    public RefreshTokenDelegate getRefreshTokenDelegate() {
        return refreshTokenDelegate;
    }

    public DmpTracker getDmpTracker() {
        return dmpTracker;
    }

    /** Resolves the deep link an opened push carries. */
    public LinkActionResolver getLinkActionResolver() {
        return linkActionResolver;
    }
}
