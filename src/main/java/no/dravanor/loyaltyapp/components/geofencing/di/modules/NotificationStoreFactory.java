/*
 * Dagger factory for the NotificationStore interface. get() resolves a Context, and
 * GeofencingModule wraps it in a new SharedPrefsNotificationStore, the only implementation that
 * module binds.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.geofencing.geofencing.notifications.NotificationStore;

/**
 * Builds the store of fired notifications.
 */
public final class NotificationStoreFactory implements Factory<NotificationStore> {
  private final GeofencingModule module;
  private final Provider<Context> contextProvider;

  public NotificationStoreFactory(GeofencingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationStore get() {
    // Each call makes a new store object, so two consumers share one only if the caller reuses the
    // result.
    return Preconditions.checkNotNull(module.provideNotificationStore(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationStore> create(GeofencingModule module, Provider<Context> contextProvider) {
    return new NotificationStoreFactory(module, contextProvider);
  }
}
