/*
 * Supplies a PushListener by taking a DmpTracker from trackerProvider and passing it to
 * PusherModule2.provideTrackerApi, which returns a DmpPusherTracker.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.pusher.PushListener;

public final class TrackerApiFactory implements Factory<PushListener> {
  private final PusherModule2 module;

  private final Provider<DmpTracker> trackerProvider;

  public TrackerApiFactory(PusherModule2 module, Provider<DmpTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PushListener get() {
    // The tracker is requested on each get() and a new listener is built every time; the
    // component's DoubleCheck wrapper is what makes it one shared instance.
    return Preconditions.checkNotNull(
        module.provideTrackerApi(trackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushListener> create(
      PusherModule2 module, Provider<DmpTracker> trackerProvider) {
    return new TrackerApiFactory(module, trackerProvider);
  }
}
