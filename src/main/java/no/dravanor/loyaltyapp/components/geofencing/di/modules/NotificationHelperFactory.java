/*
 * Dagger factory that builds a NotificationHelper from the provided Context through
 * GeofencingModule.provideNotificationHelper, which creates a new helper each time.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.geofencing.geofencing.NotificationHelper;

/**
 * Builds the notification helper.
 */
public final class NotificationHelperFactory implements Factory<NotificationHelper> {
  private final GeofencingModule module;
  /**
   * Resolved on every get(). The helper receives whichever Context this provider yields, not the
   * module's Application directly.
   */
  private final Provider<Context> contextProvider;

  public NotificationHelperFactory(GeofencingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationHelper get() {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideNotificationHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationHelper> create(GeofencingModule module, Provider<Context> contextProvider) {
    return new NotificationHelperFactory(module, contextProvider);
  }
}
