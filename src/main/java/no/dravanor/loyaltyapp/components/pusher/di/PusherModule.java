/*
 * Dagger module that builds the push component's graph around one Pusher config taken from the
 * application context. Collaborators the config already holds (HTTP client, session provider,
 * refresh delegate, tracker) are returned as they are; the module itself builds Gson, the
 * connectivity checker, the signature and the Retrofit API, then layers PusherTokenService and
 * PushTokenUpdater on top. No provider method is scoped, so each injection runs it again.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;
import no.dravanor.loyaltyapp.components.pusher.Pusher;
import no.dravanor.loyaltyapp.components.pusher.PusherProvider;
import no.dravanor.loyaltyapp.components.pusher.api.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.pusher.api.PusherApi;
import no.dravanor.loyaltyapp.components.pusher.api.PusherTokenService;
import no.dravanor.loyaltyapp.components.pusher.api.SignatureGenerator;
import no.dravanor.loyaltyapp.components.pusher.api.SignatureInterceptor;
import no.dravanor.loyaltyapp.components.pusher.token.PushTokenUpdater;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class PusherModule {

    private final Context context;
    private final Pusher config;

    public PusherModule(Context context) {
        this.context = context;
        // The cast below relies on this check; an application that does not implement
        // PusherProvider makes the first PushComponentHolder.getComponent call throw.
        if(!(context instanceof PusherProvider)) {
            throw new IllegalStateException("Application must implement " + PusherProvider.class.getName());
        }
        this.config = ((PusherProvider) context).getPusher();
    }

    @Provides
    Pusher getConfig() {
        return config;
    }

    @Provides
    Context getContext() {
        return context;
    }

    @Provides
    DmpTracker provideTracker(Pusher config) {
        return config.getDmpTracker();
    }

    @Provides
    public Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd");
        // Only @Expose fields are written and nulls are kept, so a TokenUpdateRequest built with a
        // null token sends app_token as JSON null.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        return gsonBuilder.create();
    }

    @Provides
    public PusherApi providePusherApi(OkHttpClient httpClient, String basePath, Gson gson, AuthInterceptor2 authInterceptor) {

        // newBuilder shares the config client's pool and settings but leaves that client
        // unchanged, so these interceptors apply only to PusherApi calls.
        OkHttpClient.Builder httpClientBuilder = httpClient.newBuilder();
        // Interceptors run in the order added, so the auth headers are already on the request when
        // SignatureInterceptor runs.
        httpClientBuilder.addInterceptor(authInterceptor);
        // The graph's only String binding is the signature (SignatureFactory), so it goes out as a
        // header and the base URL is taken from the config.
        httpClientBuilder.addInterceptor(new SignatureInterceptor(basePath));

        // Retrofit rejects a base URL whose path does not end in a slash; the RxJava2 adapter is
        // what lets PusherApi return Single.
        return new Retrofit.Builder()
                .baseUrl(config.getBasePath())
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PusherApi.class);
    }

    @Provides
    public PusherTokenService providePusherService(ConnectivityChecker connectivityChecker, PusherApi api) {
        return new PusherTokenService(connectivityChecker, api);
    }

    /**
     * A new signature is generated each time this binding is resolved, from the config's app id
     * and signing secret.
     */
    @Provides
    public String provideSignature(Pusher config) {
        return new SignatureGenerator(config.getAppId(), config.getSigningSecret()).generate();
    }

    @Provides
    public ConnectivityChecker provideNetworkClient(Context context) {
        return new ConnectivityChecker(context);
    }

    @Provides
    public OkHttpClient provideHttpClient(Pusher config) {
        return config.getHttpClient();
    }

    @Provides
    public RefreshTokenDelegate provideSessionStore(Pusher config) {
        return config.getRefreshTokenDelegate();
    }

    @Provides
    public SessionProvider provideUserStore(Pusher config) {
        return config.getSessionProvider();
    }

    @Provides
    public PushTokenUpdater providePushRegistrar(PusherTokenService pusherTokenService, RefreshTokenDelegate identityStore) {
        return new PushTokenUpdater(pusherTokenService, identityStore);
    }

}
