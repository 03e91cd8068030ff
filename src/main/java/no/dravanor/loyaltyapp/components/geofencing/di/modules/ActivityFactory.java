/*
 * Dagger factory that returns the activity held by a GeofencingViewModule, so bindings in the
 * screen's graph that need an AppCompatActivity can receive it.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the activity of the view module.
 */
public final class ActivityFactory implements Factory<AppCompatActivity> {
  private final GeofencingViewModule module;

  public ActivityFactory(GeofencingViewModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    // Throws a NullPointerException with the message below if the module was built with a null
    // activity.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppCompatActivity> create(GeofencingViewModule module) {
    return new ActivityFactory(module);
  }
}
