/*
 * Dagger factory for Gson. Each get() calls DmpModule.provideGson, which builds a new Gson
 * instance every time, and rejects a null result.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final DmpModule module;

  public GsonFactory(DmpModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(DmpModule module) {
    return new GsonFactory(module);
  }
}
