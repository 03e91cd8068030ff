/*
 * Supplies an AccountTracker by passing a DmpTracker drawn from its provider to
 * IdentityModule.provideAccountTracker, and rejects a null result with NullPointerException.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import app.tracker.events.AccountTracker;

public final class TrackerInfoFactory implements Factory<AccountTracker> {
  private final IdentityModule module;

  private final Provider<DmpTracker> trackerProvider;

  public TrackerInfoFactory(IdentityModule module, Provider<DmpTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  public static Factory<AccountTracker> create(IdentityModule module,
      Provider<DmpTracker> trackerProvider) {
    return new TrackerInfoFactory(module, trackerProvider);
  }

  @Override
  public AccountTracker get() {
    // The DmpTracker is fetched at each get(), not stored, so every call goes back to its provider
    // and then to the module.
    AccountTracker provided = module.provideAccountTracker(trackerProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
