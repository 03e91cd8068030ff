package no.dravanor.loyaltyapp.components.pusher.di;

import c.c.c.f_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory; builds a new Gson on every get() call.
 */
public final class GsonFactory implements Factory<f_2> {
  private final PusherModule module;

  public GsonFactory(PusherModule module) {
    this.module = module;
  }

  @Override
  public f_2 get() {
    f_2 provided = module.provideGson();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<f_2> create(PusherModule module) {
    return new GsonFactory(module);
  }
}
