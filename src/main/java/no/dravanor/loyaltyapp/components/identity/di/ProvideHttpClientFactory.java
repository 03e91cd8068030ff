package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.tracker.events.f_2;
import no.dravanor.loyaltyapp.components.identity.FormConfig;

/**
 * Supplies the tracker that AppModule builds from FormConfig.
 */
public final class ProvideHttpClientFactory implements Factory<f_2> {
  private final AppModule module;

  private final javax.inject.Provider<FormConfig> identityConfig;

  public ProvideHttpClientFactory(AppModule module, javax.inject.Provider<FormConfig> identityConfig) {
    this.module = module;
    this.identityConfig = identityConfig;
  }

  @Override
  public f_2 get() {
    // The FormConfig is fetched at the moment of each call, so a tracker built later reflects the
    // config provider's current value.
    f_2 tracker = module.provideTracker(identityConfig.get());
    Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
    return tracker;
  }

  public static Factory<f_2> create(AppModule module,
      javax.inject.Provider<FormConfig> identityConfig) {
    return new ProvideHttpClientFactory(module, identityConfig);
  }
}
