/*
 * Supplies the WelcomeConfig by passing a DmpTracker drawn from its provider to
 * WelcomeModule.provideWelcomeConfig, and rejects a null result with NullPointerException.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;

public final class WelcomeFactory implements Factory<WelcomeConfig> {
  private final WelcomeModule module;

  private final Provider<DmpTracker> trackerProvider;

  public WelcomeFactory(WelcomeModule module, Provider<DmpTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  public static Factory<WelcomeConfig> create(WelcomeModule module, Provider<DmpTracker> trackerProvider) {
    return new WelcomeFactory(module, trackerProvider);
  }

  @Override
  public WelcomeConfig get() {
    // No WelcomeConfig is kept, so each get() queries the tracker provider and calls the module
    // again.
    WelcomeConfig provided = module.provideWelcomeConfig(trackerProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
