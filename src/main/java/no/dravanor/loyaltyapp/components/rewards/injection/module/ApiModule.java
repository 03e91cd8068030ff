/*
 * Static method that returns a Factory, and that Factory builds a new rewards API on every get
 * call. Each build reads the config provider twice and the interceptor provider once.
 */
package no.dravanor.loyaltyapp.components.rewards.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.google.gson.Gson;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.AuthInterceptor;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApi;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
/**
 * Builds the rewards Retrofit API on the config's base URL and HTTP client, with the auth interceptor added.
 */
public final class ApiModule {
    private ApiModule() {
    }

    public static Factory<RewardsApi> provideRewardsApi(final AppModule module, final Provider<RewardsConfig> config, final Provider<AuthInterceptor> authInterceptor) {
        return new Factory<RewardsApi>() {
            @Override
            public RewardsApi get() {
                // newBuilder copies the config's client, so adding the auth interceptor here
                // leaves the shared client unchanged. Gson converts the bodies, and the RxJava
                // adapter lets API methods return Rx types. A null API throws NullPointerException
                // with the message below.
                return Preconditions.checkNotNull(new Retrofit.Builder()
                        .baseUrl(config.get().getBaseUrl())
                        .client(config.get().getHttpClient().newBuilder().addInterceptor(authInterceptor.get()).build())
                        .addConverterFactory(GsonConverterFactory.create(new Gson()))
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .build()
                        .create(RewardsApi.class),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
    }
}
