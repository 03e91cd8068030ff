/*
 * Supplies the ConnectivityChecker: each get() resolves a Context from its provider, and the
 * module wraps it in a new ConnectivityChecker, so calls never share an instance. The checker
 * reaches PusherTokenService through providePusherService; a null result throws
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

public final class NetworkClientFactory implements Factory<ConnectivityChecker> {
  private final PusherModule module;

  private final Provider<Context> contextProvider;

  public NetworkClientFactory(PusherModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityChecker get() {
    ConnectivityChecker provided = module.provideNetworkClient(contextProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ConnectivityChecker> create(PusherModule module, Provider<Context> contextProvider) {
    return new NetworkClientFactory(module, contextProvider);
  }
}
