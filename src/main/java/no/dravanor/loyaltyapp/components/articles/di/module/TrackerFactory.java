/*
 * Exposes ApplicationModule.provideErrorMessages as a Dagger Factory for ThrowableMessageProvider,
 * built from the Context that the context provider returns.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import android.content.Context;
import app.resources.ThrowableMessageProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the error message mapper through ApplicationModule.provideErrorMessages.
 */
public final class TrackerFactory implements Factory<ThrowableMessageProvider> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public TrackerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ThrowableMessageProvider get() {
    // Nothing is held between calls: the Context is resolved and the module called on each get().
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideErrorMessages(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThrowableMessageProvider> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new TrackerFactory(module, contextProvider);
  }
}
