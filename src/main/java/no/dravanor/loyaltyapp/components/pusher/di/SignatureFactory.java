/*
 * Supplies a String signature: each get() asks the module to generate one from the Pusher config's
 * app id and signing secret. Because this runs on every call, each consumer gets a freshly
 * generated value; a null result throws NullPointerException.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.pusher.Pusher;

public final class SignatureFactory implements Factory<String> {
  private final PusherModule module;

  private final Provider<Pusher> configProvider;

  public SignatureFactory(PusherModule module, Provider<Pusher> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    String provided = module.provideSignature(configProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<String> create(PusherModule module, Provider<Pusher> configProvider) {
    return new SignatureFactory(module, configProvider);
  }
}
