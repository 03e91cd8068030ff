/*
 * Supplies the SessionProvider, which the module returns directly from the Pusher config. Each
 * get() fetches the config from its provider; if the config has no session provider, injection
 * fails with NullPointerException. AuthInterceptor2 reads sessions from the config's own provider,
 * not from this binding.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.pusher.Pusher;

public final class SessionStoreFactory implements Factory<SessionProvider> {
  private final PusherModule module;

  private final Provider<Pusher> configProvider;

  public SessionStoreFactory(PusherModule module, Provider<Pusher> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public SessionProvider get() {
    SessionProvider provided = module.provideUserStore(configProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<SessionProvider> create(PusherModule module, Provider<Pusher> configProvider) {
    return new SessionStoreFactory(module, configProvider);
  }
}
