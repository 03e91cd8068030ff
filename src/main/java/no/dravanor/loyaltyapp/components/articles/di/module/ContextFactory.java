/*
 * Exposes ApplicationModule.provideContext as a Dagger Factory for the Android Context.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the application context through ApplicationModule.provideContext.
 */
public final class ContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Asks the module again on each get(). A null Context is turned into a NullPointerException
    // here rather than reaching a consumer.
    return Preconditions.checkNotNull(
        module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ContextFactory(module);
  }
}
