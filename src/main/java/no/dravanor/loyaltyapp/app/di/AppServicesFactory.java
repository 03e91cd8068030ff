/*
 * Supplies AppServices by passing a DmpTracker drawn from its provider to
 * CoreModule.provideAppServices, and rejects a null result with NullPointerException.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.app.AppServices;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

public final class AppServicesFactory implements Factory<AppServices> {
  private final CoreModule module;

  private final Provider<DmpTracker> trackerProvider;

  public AppServicesFactory(CoreModule module, Provider<DmpTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  public static Factory<AppServices> create(CoreModule module,
      Provider<DmpTracker> trackerProvider) {
    return new AppServicesFactory(module, trackerProvider);
  }

  @Override
  public AppServices get() {
    // No AppServices is kept here: every get() draws a fresh tracker value from its provider and
    // calls the module again.
    AppServices provided = module.provideAppServices(trackerProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
