/*
 * Adds client identification headers from the Pusher config to every outgoing request, plus a
 * bearer Authorization header when a session exists, then hands the rebuilt request down the
 * OkHttp chain.
 */
package no.dravanor.loyaltyapp.components.pusher.api;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.pusher.Pusher;

public final class AuthInterceptor2 implements Interceptor {

    private final Pusher config;

    public AuthInterceptor2(Pusher config) {
        this.config = config;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request;
        Request.Builder builder = chain.request().newBuilder();

        builder.addHeader("X-Client-Authorization", config.getClientAuthorization());
        builder.addHeader("X-User-Agent", config.getUserAgent());
        builder.addHeader("X-Product-Name", "android");

        // The session is read on each request, so the token follows the current login state; a
        // null session just leaves out Authorization.
        AuthToken authToken = config.getSessionProvider().getSession();
        if (authToken != null) {
            builder.addHeader("Authorization", "Bearer " + authToken.getAccessToken());
        }
        request = builder.build();
        return chain.proceed(request);
    }
}
