/*
 * Builds the headers that outgoing HTTP requests carry and adds them to each request passing
 * through intercept. getHeaders always supplies the API key. When the session provider holds a
 * session, it also adds an Authorization header carrying that session's access token in bearer
 * form. The map is rebuilt on every request, so a newly stored or cleared session shows up on the
 * next call.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import no.dravanor.loyaltyapp.components.articles.api.HeaderProvider;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

public class HeaderInterceptor implements HeaderProvider {
    String authHeaderName = "Authorization";
    String bearerFormat = "Bearer %s";
    private final String apiKey;
    private final SessionProvider sessionStore;

    public HeaderInterceptor(String apiKey, SessionProvider identity) {
        this.apiKey = apiKey;
        this.sessionStore = identity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap();
        String s;
        headers.put("X-Api-Key", this.apiKey);
        // Without a session only X-Api-Key is sent, and the request goes out with no Authorization
        // header.
        if (this.sessionStore.getSession() != null) {
            s = this.sessionStore.getSession().getAccessToken();
            // For an access token abc this yields "Bearer abc".
            s = String.format(this.bearerFormat, new Object[]{s});
            headers.put(this.authHeaderName, s);
        }

        return headers;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        Iterator iterator = this.getHeaders().entrySet().iterator();

        while(iterator.hasNext()) {
            Entry<String, String> header = (Entry)iterator.next();
            // OkHttp's addHeader appends rather than replaces, so a same-named header already on
            // the request is kept next to this one.
            builder.addHeader((String)header.getKey(), (String)header.getValue());
        }

        return chain.proceed(builder.build());
    }
}
