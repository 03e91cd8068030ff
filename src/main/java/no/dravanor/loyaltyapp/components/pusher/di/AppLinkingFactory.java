/*
 * Supplies the LinkActionResolver held by a Pusher: get() takes a Pusher from the given provider,
 * hands it to PusherModule2.provideAppLinking and rejects a null result.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.pusher.Pusher;

public final class AppLinkingFactory implements Factory<LinkActionResolver> {
  private final PusherModule2 module;

  private final Provider<Pusher> pusherProvider;

  public AppLinkingFactory(PusherModule2 module, Provider<Pusher> pusherProvider) {
    this.module = module;
    this.pusherProvider = pusherProvider;
  }

  @Override
  public LinkActionResolver get() {
    // Each call asks pusherProvider again and keeps no cache of its own; a null from the module
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAppLinking(pusherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinkActionResolver> create(
      PusherModule2 module, Provider<Pusher> pusherProvider) {
    return new AppLinkingFactory(module, pusherProvider);
  }
}
