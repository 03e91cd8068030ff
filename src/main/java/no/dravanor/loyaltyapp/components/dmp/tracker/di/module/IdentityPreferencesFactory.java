/*
 * Dagger factory for the identity SharedPreferences. Each get() takes a Context from its provider
 * and opens the module's private identity preference file, which is separate from the
 * super-properties file. Android returns the same preferences object for the same file name, so
 * repeated calls see one store.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdentityPreferencesFactory implements Factory<SharedPreferences> {
  private final DmpModule module;

  private final Provider<Context> contextProvider;

  public IdentityPreferencesFactory(DmpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(module.provideIdentityPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(DmpModule module,
      Provider<Context> contextProvider) {
    return new IdentityPreferencesFactory(module, contextProvider);
  }
}
