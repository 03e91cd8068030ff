/*
 * Supplies a Gson instance from CoreModule.provideConfig, which takes no inputs, and refuses null.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<com.google.gson.Gson> {
  private final CoreModule module;

  public ConfigFactory(CoreModule module) {
    this.module = module;
  }

  public static Factory<com.google.gson.Gson> create(CoreModule module) {
    return new ConfigFactory(module);
  }

  @Override
  public com.google.gson.Gson get() {
    // No Gson is cached here, so each get() calls the module again.
    com.google.gson.Gson provided = module.provideConfig();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
