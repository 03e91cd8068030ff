/*
 * Holds the Android context and tracker configuration and builds the tracker's infrastructure: the
 * auth interceptor, the HTTP client carrying it, Gson, the Retrofit service and two private
 * preference files. Each build method takes its dependencies as arguments, which the factory
 * classes in this package supply from providers.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.DmpService;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.event.DbSchema;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DmpModule {
    private final Context context;
    private final DmpConfig trackerConfig;

    public DmpModule(Context context, DmpConfig trackerConfig) {
        this.trackerConfig = trackerConfig;
        this.context = context;
    }

    AuthInterceptor2 provideApiConfig(DmpConfig dmpConfig) {
        return new AuthInterceptor2(dmpConfig.getApiKey());
    }

    DmpConfig getTrackerConfig() {
        return trackerConfig;
    }

    Context getContext() {
        return context;
    }

    /**
     * The service returns RxJava observables through the call adapter and converts JSON bodies
     * with the given Gson, so requests follow that Gson's settings.
     */
    DmpService provideDmpService(DmpConfig dmpConfig, OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(dmpConfig.getBaseUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(DmpService.class);
    }

    /**
     * Writes null fields as JSON null and formats dates with the pattern of DbSchema.DATE_FORMAT.
     * Type adapters from DmpTypeAdapterFactory are registered on top of these settings.
     */
    Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        builder.setDateFormat(DbSchema.DATE_FORMAT.toPattern());
        builder.registerTypeAdapterFactory(new DmpTypeAdapterFactory());

        return builder.create();
    }

    SharedPreferences provideIdentityPreferences(Context context) {
        return context.getSharedPreferences("no.dravanor.loyaltyapp.components.dmp.tracker.identity", Context.MODE_PRIVATE);
    }

    /**
     * newBuilder starts from the configured client's settings, so adding the interceptor leaves
     * the config's own client unchanged. The interceptor is appended after any it already has.
     */
    OkHttpClient provideHttpClient(DmpConfig dmpConfig, AuthInterceptor2 apiConfig) {
        OkHttpClient.Builder builder = dmpConfig.getHttpClient().newBuilder();
        builder.addInterceptor(apiConfig);
        return builder.build();
    }

    SharedPreferences provideSuperPreferences(Context context) {
        return context.getSharedPreferences("no.dravanor.loyaltyapp.components.dmp.tracker.super_properties", Context.MODE_PRIVATE);
    }
}
