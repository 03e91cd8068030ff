/*
 * Dagger factory that builds a DrawerDelegate. get() resolves the activity and the config, then
 * NavigationModule asks the config's navigation delegate factory to create a delegate for that
 * activity.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import h.a.a.a.b.a.navigation.DrawerDelegate;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;

/**
 * Builds the drawer delegate for the activity.
 */
public final class DrawerDelegateFactory implements Factory<DrawerDelegate> {
  /**
   * NavigationModule keeps no state and only forwards to the config.
   */
  private final NavigationModule module;
  private final Provider<AppCompatActivity> activityProvider;
  private final Provider<GeofencingConfig> configProvider;

  public DrawerDelegateFactory(NavigationModule module, Provider<AppCompatActivity> activityProvider, Provider<GeofencingConfig> configProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DrawerDelegate get() {
    // Each call creates a delegate for whatever activity the provider returns. A null delegate
    // from the config's factory throws NullPointerException.
    return Preconditions.checkNotNull(module.provideDrawerDelegate(activityProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrawerDelegate> create(NavigationModule module, Provider<AppCompatActivity> activityProvider, Provider<GeofencingConfig> configProvider) {
    return new DrawerDelegateFactory(module, activityProvider, configProvider);
  }
}
