/*
 * Supplies a MemberSession by getting a Context from contextProvider and passing it to
 * PusherModule2.provideStorage, which wraps the private "pusher" preferences file.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.pusher.MemberSession;

public final class StorageFactory implements Factory<MemberSession> {
  private final PusherModule2 module;

  private final Provider<Context> contextProvider;

  public StorageFactory(PusherModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberSession get() {
    // The Context is fetched on every get(); a null MemberSession throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideStorage(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberSession> create(
      PusherModule2 module, Provider<Context> contextProvider) {
    return new StorageFactory(module, contextProvider);
  }
}
