/*
 * Returns the Context held by a PusherModule to the Dagger graph; get() throws
 * NullPointerException with the given message if that context is null, so the problem surfaces at
 * injection time.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final PusherModule module;

  public ContextFactory(PusherModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.getContext();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<Context> create(PusherModule module) {
    return new ContextFactory(module);
  }
}
