/*
 * Wraps an AppModule as a Dagger Factory, so each get() asks the module for its activity again and
 * refuses to return null.
 */
package no.dravanor.loyaltyapp.app.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Activity that AppModule holds.
 */
public final class AppModuleFactory implements Factory<Activity> {
  private final AppModule module;

  public AppModuleFactory(AppModule module) {
    this.module = module;
  }

  public static Factory<Activity> create(AppModule module) {
    return new AppModuleFactory(module);
  }

  @Override
  public Activity get() {
    Activity provided = module.provideActivity();
    // A null activity makes checkNotNull throw a NullPointerException with this message instead of
    // passing null on to injected code.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
