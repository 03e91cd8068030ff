package no.dravanor.loyaltyapp.components.identity.di;

import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Factory;
import h.a.a.a.b.a.navigation.d_2;
import no.dravanor.loyaltyapp.components.identity.FormConfig;

/**
 * Factory for the navigator from IdentityNavigationModule, built for the current activity.
 */
public final class ProvideNavigatorFactory implements Factory<d_2> {
  private final IdentityNavigationModule module;

  private final javax.inject.Provider<AppCompatActivity> activity;

  private final javax.inject.Provider<FormConfig> identityConfig;

  public ProvideNavigatorFactory(IdentityNavigationModule module, javax.inject.Provider<AppCompatActivity> activity,
      javax.inject.Provider<FormConfig> identityConfig) {
    this.module = module;
    this.activity = activity;
    this.identityConfig = identityConfig;
  }

  @Override
  public d_2 get() {
    // The activity is resolved on each call, so the navigator is tied to whichever activity the
    // provider returns at that point.
    d_2 navigator = module.provideNavigator(activity.get(), identityConfig.get());
    dagger.internal.Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
    return navigator;
  }

  public static Factory<d_2> create(IdentityNavigationModule module,
      javax.inject.Provider<AppCompatActivity> activity, javax.inject.Provider<FormConfig> identityConfig) {
    return new ProvideNavigatorFactory(module, activity, identityConfig);
  }
}
