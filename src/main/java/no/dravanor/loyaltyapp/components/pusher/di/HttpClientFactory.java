/*
 * Supplies the OkHttpClient binding: on each get() it fetches the Pusher config from its provider
 * and asks the module for the client that config holds, failing with NullPointerException if there
 * is none. providePusherApi later derives its own client from this one through newBuilder.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.pusher.Pusher;

public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final PusherModule module;

  private final Provider<Pusher> configProvider;

  public HttpClientFactory(PusherModule module, Provider<Pusher> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideHttpClient(configProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<OkHttpClient> create(PusherModule module, Provider<Pusher> configProvider) {
    return new HttpClientFactory(module, configProvider);
  }
}
