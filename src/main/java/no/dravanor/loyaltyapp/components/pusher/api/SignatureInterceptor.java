/*
 * Adds one header with a precomputed value to each outgoing request, then passes it down the
 * chain.
 */
package no.dravanor.loyaltyapp.components.pusher.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp interceptor that adds the app signature (from SignatureGenerator) to every request.
 */
public final class SignatureInterceptor implements Interceptor {

    public static final String HEADER = "X-App-Signature";

    private final String signature;

    public SignatureInterceptor(String signature) {
        this.signature = signature;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // addHeader appends, so a request that already carries this header ends up with two values
        // for it.
        return chain.proceed(chain.request().newBuilder().addHeader(HEADER, signature).build());
    }
}
