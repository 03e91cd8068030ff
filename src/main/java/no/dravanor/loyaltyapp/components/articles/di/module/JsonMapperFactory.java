/*
 * Exposes CacheModule.provideGson as a Dagger Factory for the Gson instance that RetrofitFactory's
 * gsonProvider expects.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the JSON mapper through CacheModule.provideGson.
 */
public final class JsonMapperFactory implements Factory<Gson> {
  private final CacheModule module;

  public JsonMapperFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Calls the module each time, and a null Gson throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(CacheModule module) {
    return new JsonMapperFactory(module);
  }
}
