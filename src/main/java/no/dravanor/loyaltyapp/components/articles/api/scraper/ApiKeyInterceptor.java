/*
 * Adds the configured key to each request's URL as an api_key query parameter, then passes the
 * request on down the OkHttp chain. Its HeaderProvider side contributes no headers.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.api.HeaderProvider;

public class ApiKeyInterceptor implements HeaderProvider {

    private final String apiKey;

    public ApiKeyInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The map is empty because the key travels in the URL rather than in a header.
        return Collections.emptyMap();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request.Builder requestBuilder = chain.request().newBuilder();

        // addQueryParameter appends, so a URL that already carries api_key ends up with two such
        // parameters.
        final HttpUrl url = chain.request()
                .url()
                .newBuilder()
                .addQueryParameter("api_key", apiKey)
                .build();

        requestBuilder.url(url);

        final Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
