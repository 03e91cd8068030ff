/*
 * Adds credentials to each HTTP request that passes through it, as an OkHttp interceptor. The
 * request is rebuilt with two headers taken from the RewardsConfig. A bearer Authorization header
 * is added too, but only when the config's identity session currently holds a token. The rebuilt
 * request is then passed down the chain, and its response is returned unchanged.
 */
package no.dravanor.loyaltyapp.components.rewards.api;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    private final RewardsConfig config;

    public AuthInterceptor(RewardsConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        this.config = config;
    }

    public final RewardsConfig getConfig() {
        return this.config;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request request = chain.request();
        // A null request from the chain ends in a NullPointerException instead of a rebuilt
        // request.
        if (request == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Request.Builder builder = request.newBuilder();
        builder.addHeader("X-Client-Authorization", this.config.getApiKey());
        builder.addHeader("X-User-Agent", this.config.getClientSecret());
        // The session is read on every call, so a token replaced elsewhere is used by the next
        // request; with no session the request goes out without Authorization.
        AuthToken authToken = this.config.getIdentitySession().getSession();
        if (authToken != null) {
            builder.addHeader("Authorization", "Bearer " + authToken.getAccessToken());
        }
        Response response = chain.proceed(builder.build());
        Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(request.build())");
        return response;
    }
}
