/*
 * Builds a ConnectivityChecker from a Context through CouponsModule.provideConnectivityChecker.
 * This checker is one of the inputs to CouponsManagerFactory.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

public final class NetworkFactory implements Factory<ConnectivityChecker> {
  private final CouponsModule module;

  private final Provider<Context> contextProvider;

  public NetworkFactory(CouponsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static Factory<ConnectivityChecker> create(CouponsModule module,
      Provider<Context> contextProvider) {
    return new NetworkFactory(module, contextProvider);
  }

  @Override
  public ConnectivityChecker get() {
    // The Context is requested from its provider on every get(), so a Context binding such as
    // ContextFactory must be reachable.
    return Preconditions.checkNotNull(module.provideConnectivityChecker(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
