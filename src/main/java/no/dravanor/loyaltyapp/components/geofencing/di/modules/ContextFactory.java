/*
 * Dagger factory for Context that returns the Application given to GeofencingModule, so bindings
 * fed from here get the application rather than an activity context.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the application context of the module.
 */
public final class ContextFactory implements Factory<Context> {
  private final GeofencingModule module;

  public ContextFactory(GeofencingModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // This is always the same Application object.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(GeofencingModule module) {
    return new ContextFactory(module);
  }
}
