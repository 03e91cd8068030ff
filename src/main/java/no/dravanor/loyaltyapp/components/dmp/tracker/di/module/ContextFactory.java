/*
 * Dagger factory that hands out the Context stored in DmpModule. Since the module returns one
 * field, every get() yields the same object, and a null context throws NullPointerException.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final DmpModule module;

  public ContextFactory(DmpModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(DmpModule module) {
    return new ContextFactory(module);
  }
}
