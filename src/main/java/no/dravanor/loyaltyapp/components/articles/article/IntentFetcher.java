/*
 * Each fetch first checks that no request is in flight and then checks the cache, so a cached URL
 * is answered synchronously on the caller's thread. Otherwise it builds a GET request with the
 * given headers and enqueues it on OkHttp. OkHttp runs its callbacks on background threads, so
 * IntentCallback methods may arrive off the main thread. The loading flag and the last Request
 * together block overlapping calls.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import android.content.Intent;

import okhttp3.Headers;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Fetches a page and resolves an intent from its body, caching resolved intents per URL.
 * The cache is cleared whenever a response cannot be resolved.
 */
public class IntentFetcher {

    private final OkHttpClient client;
    private final ArticleDownloadService intentResolver;
    /**
     * Keyed by the exact URL string only. Headers are not part of the key, so a later fetch of the
     * same URL with other headers gets the cached intent.
     */
    private HashMap<String, Intent> intentCache = new HashMap<>();
    private boolean loading;
    private Request call;

    public IntentFetcher(OkHttpClient client, ArticleDownloadService formResolver) {
        this.client = client;
        this.intentResolver = formResolver;
    }

    private void notifyError(IntentCallback callback) {
        intentCache.clear();
        callback.onError();
    }

    private void cacheAndDeliver(Intent intent, String getUrl, IntentCallback callback) {
        intentCache.put(getUrl, intent);
        callback.onIntentReady(intent);
    }

    public void fetch(String getUrl, Map<String, String> headers, final IntentCallback callback) {
        // While a request is in flight, a new call returns at once and its callback is never
        // invoked.
        if (call != null && loading) {
            return;
        }

        if (intentCache.get(getUrl) != null) {
            callback.onIntentReady(intentCache.get(getUrl));
            return;
        }

        loading = true;
        Headers.Builder builder = new Headers.Builder();

        // Header entries go into this builder, which is attached to the request below.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.add(header.getKey(), header.getValue());
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(getUrl);
        requestBuilder.headers(builder.build());
        call = requestBuilder.build();

        client.newCall(call).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports the error but leaves the cache as it is.
                callback.onError();
                loading = false;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String body = response.body().string();
                        Intent intent = intentResolver.parseIntent(body);

                        if (intent != null) {
                            cacheAndDeliver(intent, getUrl, callback);
                        } else {
                            notifyError(callback);
                        }
                    } else {
                        notifyError(callback);
                    }
                } finally {
                    loading = false;
                }
            }
        });
    }

    public interface IntentCallback {
        void onIntentReady(Intent intent);

        void onError();
    }
}
