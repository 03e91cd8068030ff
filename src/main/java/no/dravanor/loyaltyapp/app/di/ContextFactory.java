/*
 * Supplies the Android Context from CoreModule.provideContext, which takes no inputs, and refuses
 * null.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final CoreModule module;

  public ContextFactory(CoreModule module) {
    this.module = module;
  }

  public static Factory<Context> create(CoreModule module) {
    return new ContextFactory(module);
  }

  @Override
  public Context get() {
    // Other factories pull the Context through a Provider; each such pull that reaches this
    // factory calls the module again.
    Context provided = module.provideContext();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
