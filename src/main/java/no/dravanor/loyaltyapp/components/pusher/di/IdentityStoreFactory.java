/*
 * Supplies the RefreshTokenDelegate, which the module takes straight from the Pusher config. The
 * config is fetched from its provider on each get(), and a config without a delegate makes
 * injection fail with NullPointerException. The module passes this delegate into every
 * PushTokenUpdater it builds.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.pusher.Pusher;

public final class IdentityStoreFactory implements Factory<RefreshTokenDelegate> {
  private final PusherModule module;

  private final Provider<Pusher> configProvider;

  public IdentityStoreFactory(PusherModule module, Provider<Pusher> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public RefreshTokenDelegate get() {
    RefreshTokenDelegate provided = module.provideSessionStore(configProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<RefreshTokenDelegate> create(PusherModule module, Provider<Pusher> configProvider) {
    return new IdentityStoreFactory(module, configProvider);
  }
}
