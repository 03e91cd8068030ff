/*
 * Provider methods that feed into one Retrofit. The HTTP client comes from the config's token
 * store builder with the header interceptor added. Gson is limited to @Expose fields. Retrofit
 * combines both with the config's base URL and an RxJava call adapter.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.api.HeaderProvider;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Networking of the article API: the app's HTTP client with the API's header interceptor added,
 * and Retrofit on the configured base URL.
 */
public class CacheModule {

    ConnectivityChecker provideConnectivityChecker(Context context) {
        // A new checker per call, wrapping the given Context.
        return new ConnectivityChecker(context);
    }

    OkHttpClient provideOkHttpClient(ArticleConfig config, HeaderProvider headers) {
        // The interceptor is added on top of whatever the token store's builder already holds, so
        // every request from this client passes through it.
        return config.getTokenStore().newBuilder()
                .addInterceptor(headers)
                .build();
    }

    /** The API objects mark the fields they read with @Expose; other fields are left alone. */
    Gson provideGson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    Retrofit provideRetrofit(ArticleConfig config, OkHttpClient client, Gson gson) {
        // Retrofit.Builder throws IllegalArgumentException when the base URL does not end in a
        // slash. Service methods return RxJava types through the call adapter.
        return new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
