/*
 * Wraps IdentityModule3.provideNavigator behind Dagger's Factory interface, resolving the Activity
 * and FormConfig providers again on each get() and rejecting a null navigator.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.RegistrationNavigator2;

/**
 * Supplies RegistrationNavigator2 from IdentityModule3, given the current Activity. The navigator
 * keeps a dependency on whatever Activity the provider returns at the time get() is called.
 */
public final class IdentityActivityFactory implements Factory<RegistrationNavigator2> {
  private final IdentityModule3 module;

  /**
   * The factory never caches this value, so if the factory outlives one Activity, later navigators
   * are built with whatever Activity this Provider returns at that later call.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<FormConfig> formConfigProvider;

  public IdentityActivityFactory(
      IdentityModule3 module,
      Provider<Activity> activityProvider,
      Provider<FormConfig> formConfigProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.formConfigProvider = formConfigProvider;
  }

  public static Factory<RegistrationNavigator2> create(
      IdentityModule3 module,
      Provider<Activity> activityProvider,
      Provider<FormConfig> formConfigProvider) {
    return new IdentityActivityFactory(module, activityProvider, formConfigProvider);
  }

  @Override
  public RegistrationNavigator2 get() {
    RegistrationNavigator2 result =
        module.provideNavigator(activityProvider.get(), formConfigProvider.get());
    // A null navigator from the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(
        result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
