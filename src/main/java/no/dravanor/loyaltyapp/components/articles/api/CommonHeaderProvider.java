/*
 * OkHttp interceptor that adds an X-Language header, holding the language code of the configured
 * locale, to each request passing through it. It reads the locale from the config on every request
 * through getHeaders, so the header follows whatever the config returns at that moment. When the
 * config has no locale, the request is sent on unchanged.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.ArticleConfig;

public final class CommonHeaderProvider implements Interceptor {

    private final ArticleConfig config;

    public CommonHeaderProvider(ArticleConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        this.config = config;
    }

    /**
     * Returns a one-entry map, for example X-Language → "nb" for a Norwegian Bokmål locale. It
     * returns null when the config has no locale, and intercept treats that null as no headers to
     * add.
     */
    public final Map<String, String> getHeaders() {
        Locale locale = config.getLocale();
        if (locale != null) {
            Intrinsics.checkExpressionValueIsNotNull(locale, "");
            return MapsKt.mapOf(TuplesKt.to("X-Language", locale.getLanguage()));
        }
        return null;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Map<String, String> headers = getHeaders();
        String message = "";
        Response intercept;
        if (headers != null) {
            Request.Builder requestBuilder = chain.request().newBuilder();
            // OkHttp's addHeader appends rather than replaces, so a request that already carries
            // X-Language ends up with both values.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
            intercept = chain.proceed(requestBuilder.build());
        } else {
            intercept = chain.proceed(chain.request());
        }
        // Throws if the chain returned a null response instead of passing the null on to the
        // caller.
        Intrinsics.checkExpressionValueIsNotNull(intercept, message);
        return intercept;
    }
}
