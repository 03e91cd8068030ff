/*
 * Exposes the Pusher config that PusherModule read from the application when it was constructed;
 * every get() returns that same instance, and a null config throws NullPointerException here.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.pusher.Pusher;

public final class PusherConfigFactory implements Factory<Pusher> {
  private final PusherModule module;

  public PusherConfigFactory(PusherModule module) {
    this.module = module;
  }

  @Override
  public Pusher get() {
    Pusher provided = module.getConfig();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<Pusher> create(PusherModule module) {
    return new PusherConfigFactory(module);
  }
}
