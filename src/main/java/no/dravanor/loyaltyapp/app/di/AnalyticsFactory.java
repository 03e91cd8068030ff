/*
 * Supplies a LinkTracker to the Dagger graph: each get() pulls a DmpTracker from its provider,
 * hands it to AppModule.provideLinkTracker, and returns the result only once it is known to be
 * non-null.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import app.tracker.events.LinkTracker;

public final class AnalyticsFactory implements Factory<LinkTracker> {
  private final AppModule module;

  private final Provider<DmpTracker> trackerProvider;

  public AnalyticsFactory(AppModule module, Provider<DmpTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  public static Factory<LinkTracker> create(AppModule module, Provider<DmpTracker> trackerProvider) {
    return new AnalyticsFactory(module, trackerProvider);
  }

  @Override
  public LinkTracker get() {
    LinkTracker provided = module.provideLinkTracker(trackerProvider.get());
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null, so callers never receive null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
