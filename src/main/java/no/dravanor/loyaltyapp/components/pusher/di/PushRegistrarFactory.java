/*
 * Dagger factory for PushTokenUpdater: each get() pulls a PusherTokenService and a
 * RefreshTokenDelegate from their providers and passes them to the module, which builds a new
 * updater every time.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.pusher.api.PusherTokenService;
import no.dravanor.loyaltyapp.components.pusher.token.PushTokenUpdater;

public final class PushRegistrarFactory implements Factory<PushTokenUpdater> {
  private final PusherModule module;

  private final Provider<PusherTokenService> pusherServiceProvider;

  private final Provider<RefreshTokenDelegate> identityStoreProvider;

  public PushRegistrarFactory(PusherModule module, Provider<PusherTokenService> pusherServiceProvider, Provider<RefreshTokenDelegate> identityStoreProvider) {
    this.module = module;
    this.pusherServiceProvider = pusherServiceProvider;
    this.identityStoreProvider = identityStoreProvider;
  }

  @Override
  public PushTokenUpdater get() {
    // Arguments are evaluated left to right, so if building the service fails (for example the
    // config supplies no HTTP client), the delegate provider is never called; a null updater
    // throws NullPointerException with the message below.
    PushTokenUpdater provided = module.providePushRegistrar(pusherServiceProvider.get(), identityStoreProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<PushTokenUpdater> create(PusherModule module, Provider<PusherTokenService> pusherServiceProvider, Provider<RefreshTokenDelegate> identityStoreProvider) {
    return new PushRegistrarFactory(module, pusherServiceProvider, identityStoreProvider);
  }
}
