/*
 * Dagger factory that builds a new UidStore around whatever SharedPreferences the provider returns
 * on each get call. create is the static way to obtain one.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UidStoreFactory implements Factory<UidStore> {
  private final Provider<SharedPreferences> prefsProvider;

  public UidStoreFactory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UidStore get() {
    return new UidStore(prefsProvider.get());
  }

  public static Factory<UidStore> create(Provider<SharedPreferences> prefsProvider) {
    return new UidStoreFactory(prefsProvider);
  }
}
