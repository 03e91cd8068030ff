/*
 * Supplies JsonConverter instances for Dagger. Each get call builds a new converter around the
 * Gson that the provider returns at that moment.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.repository;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class JsonConverterFactory implements Factory<JsonConverter> {
  private final Provider<Gson> gsonProvider;

  public JsonConverterFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonConverter get() {
    return new JsonConverter(gsonProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a new factory.
   */
  public static Factory<JsonConverter> create(Provider<Gson> gsonProvider) {
    return new JsonConverterFactory(gsonProvider);
  }
}
