/*
 * Rebuilds each outgoing request with extra headers and passes it down the OkHttp chain.
 */
package no.dravanor.loyaltyapp.components.shops.data;

import java.io.IOException;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the API key as X-Api-Key to every shops request, and the member's bearer token when the
 * session holds one; the token is read per request, so a refreshed one is used at once.
 */
public class ShopsHeaderInterceptor implements Interceptor {
    private final String apiKey;
    private final SessionProvider sessionProvider;

    public ShopsHeaderInterceptor(String apiKey, SessionProvider sessionProvider) {
        this.apiKey = apiKey;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends rather than replaces, so a header already on the request keeps its
        // value alongside this one.
        builder.addHeader("X-Api-Key", apiKey);
        AuthToken session = sessionProvider.getSession();
        // Without a session only the API key goes out.
        if (session != null) {
            builder.addHeader("Authorization", "Bearer " + session.getAccessToken());
        }
        return chain.proceed(builder.build());
    }
}
