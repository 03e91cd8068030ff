/*
 * Supplies the DmpTracker, which the module returns straight from the Pusher config. The config
 * comes from its provider on each get(), so the tracker is whatever that config holds at the time;
 * a config without a tracker makes injection fail with NullPointerException.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.pusher.Pusher;

public final class TrackerFactory implements Factory<DmpTracker> {
  private final PusherModule module;

  private final Provider<Pusher> configProvider;

  public TrackerFactory(PusherModule module, Provider<Pusher> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public DmpTracker get() {
    DmpTracker provided = module.provideTracker(configProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<DmpTracker> create(PusherModule module, Provider<Pusher> configProvider) {
    return new TrackerFactory(module, configProvider);
  }
}
