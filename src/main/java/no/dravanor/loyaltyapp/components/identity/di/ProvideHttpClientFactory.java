/*
 * Supplies an AccountTracker. Each get() takes the current FormConfig from its provider, hands it
 * to AppModule.provideTracker and rejects a null result.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.tracker.events.AccountTracker;
import no.dravanor.loyaltyapp.components.identity.FormConfig;

public final class ProvideHttpClientFactory implements Factory<AccountTracker> {
  private final AppModule module;

  private final javax.inject.Provider<FormConfig> identityConfig;

  public ProvideHttpClientFactory(AppModule module, javax.inject.Provider<FormConfig> identityConfig) {
    this.module = module;
    this.identityConfig = identityConfig;
  }

  @Override
  public AccountTracker get() {
    // The config is fetched when get() runs, not at construction, so creating this factory does
    // not require a FormConfig to exist yet.
    AccountTracker tracker = module.provideTracker(identityConfig.get());
    Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
    return tracker;
  }

  public static Factory<AccountTracker> create(AppModule module,
      javax.inject.Provider<FormConfig> identityConfig) {
    return new ProvideHttpClientFactory(module, identityConfig);
  }
}
