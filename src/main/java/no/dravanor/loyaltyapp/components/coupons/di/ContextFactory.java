/*
 * Exposes the Context returned by CouponsModule.getContext() as a Factory<Context>, the shape
 * NetworkFactory and StorageFactory take as their Provider<Context>.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final CouponsModule module;

  public ContextFactory(CouponsModule module) {
    this.module = module;
  }

  public static Factory<Context> create(CouponsModule module) {
    return new ContextFactory(module);
  }

  @Override
  public Context get() {
    // A null Context from the module throws NullPointerException with the message below instead of
    // being injected.
    return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
