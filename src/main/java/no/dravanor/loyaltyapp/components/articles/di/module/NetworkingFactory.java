/*
 * Exposes CacheModule.provideConnectivityChecker as a Dagger Factory. The checker is built from
 * the Context the context provider returns, the same type ContextFactory supplies.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

/**
 * Supplies the connectivity checker through CacheModule.provideConnectivityChecker.
 */
public final class NetworkingFactory implements Factory<ConnectivityChecker> {
  private final CacheModule module;
  private final Provider<Context> contextProvider;

  public NetworkingFactory(CacheModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityChecker get() {
    // Each get() resolves the Context and calls the module again. A null checker is rejected with
    // a NullPointerException instead of being handed on.
    return Preconditions.checkNotNull(
        module.provideConnectivityChecker(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityChecker> create(CacheModule module, Provider<Context> contextProvider) {
    return new NetworkingFactory(module, contextProvider);
  }
}
