/*
 * Provides a ThrowableMessageProvider by passing a Context to CouponsModule.provideLocalStore. It
 * takes the Context through a provider the same way NetworkFactory does.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.content.Context;
import app.resources.ThrowableMessageProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageFactory implements Factory<ThrowableMessageProvider> {
  private final CouponsModule module;

  private final Provider<Context> contextProvider;

  public StorageFactory(CouponsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static Factory<ThrowableMessageProvider> create(CouponsModule module,
      Provider<Context> contextProvider) {
    return new StorageFactory(module, contextProvider);
  }

  @Override
  public ThrowableMessageProvider get() {
    // The Context provider is queried each time, before the module call. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideLocalStore(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
