/*
 * Dagger factory that builds a new PushOpenTracker on each get() from a PushListener and a
 * MemberSession taken from their providers. Unlike the module-backed factories it calls the
 * constructor directly with no null check, so the providers' values reach PushOpenTracker
 * unchanged.
 */
package no.dravanor.loyaltyapp.components.pusher.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.pusher.MemberSession;
import no.dravanor.loyaltyapp.components.pusher.PushListener;

public final class PushOpenTrackerFactory implements Factory<PushOpenTracker> {
  private final Provider<PushListener> trackerProvider;

  private final Provider<MemberSession> tokenStoreProvider;

  public PushOpenTrackerFactory(Provider<PushListener> trackerProvider, Provider<MemberSession> tokenStoreProvider) {
    this.trackerProvider = trackerProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public PushOpenTracker get() {
    return new PushOpenTracker(trackerProvider.get(), tokenStoreProvider.get());
  }

  public static Factory<PushOpenTracker> create(Provider<PushListener> trackerProvider, Provider<MemberSession> tokenStoreProvider) {
    return new PushOpenTrackerFactory(trackerProvider, tokenStoreProvider);
  }
}
