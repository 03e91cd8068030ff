/*
 * Dagger factory that builds a new AuthInterceptor2 on each get() call, pulling the Pusher config
 * from its provider at that moment rather than at construction; create() is a static shortcut for
 * the constructor.
 */
package no.dravanor.loyaltyapp.components.pusher.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.pusher.Pusher;

public final class AuthInterceptorFactory implements Factory<AuthInterceptor2> {
  private final Provider<Pusher> configProvider;

  public AuthInterceptorFactory(Provider<Pusher> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public AuthInterceptor2 get() {
    return new AuthInterceptor2(configProvider.get());
  }

  public static Factory<AuthInterceptor2> create(Provider<Pusher> configProvider) {
    return new AuthInterceptorFactory(configProvider);
  }
}
