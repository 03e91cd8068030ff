/*
 * Builds the SchemaTranslatorApi by giving AppModule.provideSchemaTranslatorApi an OkHttpClient, a
 * base URL string and a Gson instance, all read from their providers when get() is called. A null
 * API object is rejected with a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorApi;
import okhttp3.OkHttpClient;

public final class SchemaTranslatorFactory implements Factory<SchemaTranslatorApi> {
  private final AppModule module;

  private final Provider<OkHttpClient> networkClientProvider;

  /**
   * The base URL arrives through a plain String Provider; this class neither validates nor
   * reformats it, so any rule on its shape can only be applied inside the module method.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  public SchemaTranslatorFactory(
      AppModule module,
      Provider<OkHttpClient> networkClientProvider,
      Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  public static Factory<SchemaTranslatorApi> create(
      AppModule module,
      Provider<OkHttpClient> networkClientProvider,
      Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    return new SchemaTranslatorFactory(module, networkClientProvider, baseUrlProvider, gsonProvider);
  }

  @Override
  public SchemaTranslatorApi get() {
    SchemaTranslatorApi result =
        module.provideSchemaTranslatorApi(networkClientProvider.get(), baseUrlProvider.get(), gsonProvider.get());
    // The client, URL and Gson have already been resolved in that order by the time this check
    // runs, so a null here always comes from the module itself.
    return Preconditions.checkNotNull(
        result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
