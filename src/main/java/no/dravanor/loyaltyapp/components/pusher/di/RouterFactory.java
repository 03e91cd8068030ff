/*
 * Builds a PusherSessionManager by resolving four dependencies from their providers and passing
 * them to PusherModule2.provideRouter. Each get() resolves every provider again and builds a new
 * manager, so sharing one instance depends on the DoubleCheck wrapper the component puts around
 * this factory.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.pusher.InstanceIdProvider;
import no.dravanor.loyaltyapp.components.pusher.MemberSession;
import no.dravanor.loyaltyapp.components.pusher.PushListener;
import no.dravanor.loyaltyapp.components.pusher.PusherSessionManager;
import no.dravanor.loyaltyapp.components.pusher.token.PushTokenUpdater;

public final class RouterFactory implements Factory<PusherSessionManager> {
  private final PusherModule2 module;

  private final Provider<MemberSession> storageProvider;

  private final Provider<PushListener> trackerApiProvider;

  private final Provider<InstanceIdProvider> pusherProvider;

  private final Provider<PushTokenUpdater> routerInputProvider;

  /**
   * Providers are stored, not resolved, so constructing the factory starts none of the dependency
   * graph; that work waits until get().
   */
  public RouterFactory(
      PusherModule2 module,
      Provider<MemberSession> storageProvider,
      Provider<PushListener> trackerApiProvider,
      Provider<InstanceIdProvider> pusherProvider,
      Provider<PushTokenUpdater> routerInputProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.trackerApiProvider = trackerApiProvider;
    this.pusherProvider = pusherProvider;
    this.routerInputProvider = routerInputProvider;
  }

  @Override
  public PusherSessionManager get() {
    // Arguments are resolved left to right: storage, listener, instance id provider, token
    // updater; a failure while building any of them aborts before the module is called. A null
    // manager throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRouter(storageProvider.get(), trackerApiProvider.get(), pusherProvider.get(), routerInputProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PusherSessionManager> create(
      PusherModule2 module,
      Provider<MemberSession> storageProvider,
      Provider<PushListener> trackerApiProvider,
      Provider<InstanceIdProvider> pusherProvider,
      Provider<PushTokenUpdater> routerInputProvider) {
    return new RouterFactory(module, storageProvider, trackerApiProvider, pusherProvider, routerInputProvider);
  }
}
