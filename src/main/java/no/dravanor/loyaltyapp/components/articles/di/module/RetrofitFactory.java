/*
 * Exposes CacheModule.provideRetrofit as a Dagger Factory. The module receives an ArticleConfig,
 * an OkHttpClient and a Gson, the types OkHttpClientFactory and JsonMapperFactory supply.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Supplies the Retrofit instance of the article API through CacheModule.provideRetrofit.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  private final CacheModule module;
  private final Provider<ArticleConfig> configProvider;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<Gson> gsonProvider;

  public RetrofitFactory(CacheModule module, Provider<ArticleConfig> configProvider, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The three providers are asked in argument order (config, client, then Gson) before the
    // module runs. Nothing is cached between calls, and a null Retrofit throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRetrofit(configProvider.get(), clientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(CacheModule module, Provider<ArticleConfig> configProvider, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, configProvider, clientProvider, gsonProvider);
  }
}
