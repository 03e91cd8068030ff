/*
 * Dagger factory for the super-properties SharedPreferences. Each get() takes a Context from its
 * provider and opens the module's private super-properties file. That file is kept apart from the
 * identity file, so the two sets of keys cannot collide, and a null result throws
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuperPropertiesPreferencesFactory implements Factory<SharedPreferences> {
  private final DmpModule module;

  private final Provider<Context> contextProvider;

  public SuperPropertiesPreferencesFactory(DmpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(module.provideSuperPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(DmpModule module,
      Provider<Context> contextProvider) {
    return new SuperPropertiesPreferencesFactory(module, contextProvider);
  }
}
