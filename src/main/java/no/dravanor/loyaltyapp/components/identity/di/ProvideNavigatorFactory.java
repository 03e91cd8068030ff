/*
 * Supplies a DrawerDelegate through IdentityNavigationModule.provideNavigator, which asks the
 * FormConfig's analytics object to create a delegate for the given activity. Each get() reads the
 * activity and config from their providers, runs that chain once and rejects a null result.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Factory;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import no.dravanor.loyaltyapp.components.identity.FormConfig;

public final class ProvideNavigatorFactory implements Factory<DrawerDelegate> {
  private final IdentityNavigationModule module;

  /**
   * Supplies the AppCompatActivity; the delegate is built for whichever activity this returns when
   * get() runs.
   */
  private final javax.inject.Provider<AppCompatActivity> activity;

  private final javax.inject.Provider<FormConfig> identityConfig;

  public ProvideNavigatorFactory(IdentityNavigationModule module, javax.inject.Provider<AppCompatActivity> activity,
      javax.inject.Provider<FormConfig> identityConfig) {
    this.module = module;
    this.activity = activity;
    this.identityConfig = identityConfig;
  }

  @Override
  public DrawerDelegate get() {
    // The activity is fetched before the config, and the module passes it straight to
    // createDelegate.
    DrawerDelegate navigator = module.provideNavigator(activity.get(), identityConfig.get());
    dagger.internal.Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
    return navigator;
  }

  public static Factory<DrawerDelegate> create(IdentityNavigationModule module,
      javax.inject.Provider<AppCompatActivity> activity, javax.inject.Provider<FormConfig> identityConfig) {
    return new ProvideNavigatorFactory(module, activity, identityConfig);
  }
}
