/*
 * Supplies an EnqueuedMagicLinkStorage built by the magicLinkStorage method of AppModule from a
 * Context taken from its provider. Nothing is cached here, so each get() resolves the Context and
 * calls the module again.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;

public final class MagicLinkFactory4 implements Factory<EnqueuedMagicLinkStorage> {
  private final AppModule module;
  private final Provider<Context> context;

  public MagicLinkFactory4(AppModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static Factory<EnqueuedMagicLinkStorage> create(AppModule module, Provider<Context> context) {
    return new MagicLinkFactory4(module, context);
  }

  @Override
  public EnqueuedMagicLinkStorage get() {
    // The Context is resolved anew on each call, so whichever Context the provider yields at that
    // moment backs the storage.
    EnqueuedMagicLinkStorage magicLinkStorage = module.magicLinkStorage(context.get());
    Preconditions.checkNotNull(magicLinkStorage, "Cannot return null from a non-@Nullable @Provides method");
    return magicLinkStorage;
  }

}
