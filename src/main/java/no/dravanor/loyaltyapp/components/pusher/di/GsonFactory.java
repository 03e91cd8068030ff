/*
 * Calls the module's provideGson on every get(), so each request yields a freshly built Gson; a
 * null result would throw NullPointerException.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final PusherModule module;

  public GsonFactory(PusherModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    Gson provided = module.provideGson();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<Gson> create(PusherModule module) {
    return new GsonFactory(module);
  }
}
