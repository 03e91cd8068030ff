package no.dravanor.loyaltyapp.components.articles.api;

import g.n;
import g.t.w;
import g.w.d.i_2;

import i.a0;
import i.c0;
import i.u;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.ArticleConfig;

public final class CommonHeaderProvider implements u {

    private final ArticleConfig config;

    public CommonHeaderProvider(ArticleConfig config) {
        i_2.f(config, "config");
        this.config = config;
    }

    public final Map<String, String> getHeaders() {
        Locale locale = config.getLocale();
        if (locale != null) {
            i_2.b(locale, "");
            return w.b(n.a("X-Language", locale.getLanguage()));
        }
        return null;
    }

    @Override
    public c0 intercept(u.a_2 chain) throws IOException {
        i_2.f(chain, "chain");
        Map<String, String> headers = getHeaders();
        String message = "";
        c0 intercept;
        if (headers != null) {
            a0.a_2 requestBuilder = chain.request().g();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.a(entry.getKey(), entry.getValue());
            }
            intercept = chain.d(requestBuilder.b());
        } else {
            intercept = chain.d(chain.request());
        }
        i_2.b(intercept, message);
        return intercept;
    }
}
