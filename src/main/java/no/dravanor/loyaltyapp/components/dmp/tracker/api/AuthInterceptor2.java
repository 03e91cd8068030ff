/*
 * OkHttp interceptor that stamps each request passing through it with the token given at
 * construction, sent in the customer token header, before passing it down the chain.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class AuthInterceptor2 implements Interceptor {

    private final String token;

    public AuthInterceptor2(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder()
                .addHeader("X-Customer-Public-Token", token);

        // addHeader appends rather than replaces, so a request that already carries this header
        // leaves with two values; the original request object itself is left unchanged.
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
