/*
 * Adds the configured key to each request as an X-Api-Key header before passing it down the OkHttp
 * chain. getHeaders stays empty, so the key reaches requests only through intercept.
 */
package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.api.HeaderProvider;

public class ApiKeyHeaderInterceptor implements HeaderProvider {

    private final String apiKey;

    public ApiKeyHeaderInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request.Builder requestBuilder =  chain.request().newBuilder();
        // addHeader appends, so a request that already carries X-Api-Key gets a second value.
        requestBuilder.addHeader("X-Api-Key", apiKey);
        final Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
