package no.dravanor.loyaltyapp.components.pusher.api;

import java.io.IOException;

import i.a0;
import i.c0;
import i.u;

import no.dravanor.loyaltyapp.components.identity.session.AuthToken;
import no.dravanor.loyaltyapp.components.pusher.Pusher;

/**
 * OkHttp interceptor that adds client, agent and product headers to every request, plus a bearer
 * token when a session exists.
 */
public final class AuthInterceptor2 implements u {

    private final Pusher config;

    public AuthInterceptor2(Pusher config) {
        this.config = config;
    }

    @Override
    public c0 intercept(u.a_2 chain) throws IOException {
        a0 request;
        a0.a_2 builder = chain.request().g();

        builder.a("X-Client-Authorization", config.getClientAuthorization());
        builder.a("X-User-Agent", config.getUserAgent());
        builder.a("X-Product-Name", "android");

        // With no session the request still goes out, only without the Authorization header.
        AuthToken authToken = config.getSessionProvider().getAuthToken();
        if (authToken != null) {
            builder.a("Authorization", "Bearer " + authToken.getAccessToken());
        }
        request = builder.b();
        return chain.d(request);
    }
}
