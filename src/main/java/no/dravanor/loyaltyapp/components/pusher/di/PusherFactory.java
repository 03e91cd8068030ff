/*
 * Supplies an InstanceIdProvider by calling PusherModule2.providePusher on each get() and
 * rejecting null with NullPointerException; the component wraps it in DoubleCheck, so only one is
 * kept.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.pusher.InstanceIdProvider;

public final class PusherFactory implements Factory<InstanceIdProvider> {
  private final PusherModule2 module;

  public PusherFactory(PusherModule2 module) {
    this.module = module;
  }

  @Override
  public InstanceIdProvider get() {
    return Preconditions.checkNotNull(
        module.providePusher(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InstanceIdProvider> create(PusherModule2 module) {
    return new PusherFactory(module);
  }
}
