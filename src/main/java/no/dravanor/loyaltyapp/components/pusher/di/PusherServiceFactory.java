/*
 * Supplies PusherTokenService: each get() resolves a ConnectivityChecker and a PusherApi from
 * their providers, and the module combines them into a new service.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;
import no.dravanor.loyaltyapp.components.pusher.api.PusherApi;
import no.dravanor.loyaltyapp.components.pusher.api.PusherTokenService;

public final class PusherServiceFactory implements Factory<PusherTokenService> {
  private final PusherModule module;

  private final Provider<ConnectivityChecker> networkClientProvider;

  private final Provider<PusherApi> pusherApiProvider;

  public PusherServiceFactory(PusherModule module, Provider<ConnectivityChecker> networkClientProvider, Provider<PusherApi> pusherApiProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.pusherApiProvider = pusherApiProvider;
  }

  @Override
  public PusherTokenService get() {
    // The checker is resolved before the API, so a failure while building the checker means the
    // API is never built; a null service throws NullPointerException with the message below.
    PusherTokenService provided = module.providePusherService(networkClientProvider.get(), pusherApiProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<PusherTokenService> create(PusherModule module, Provider<ConnectivityChecker> networkClientProvider, Provider<PusherApi> pusherApiProvider) {
    return new PusherServiceFactory(module, networkClientProvider, pusherApiProvider);
  }
}
