package no.dravanor.loyaltyapp.components.identity.di;

import androidx.appcompat.app.c_2;
import d.b.b_2;
import h.a.a.a.b.a.navigation.d_2;
import no.dravanor.loyaltyapp.components.identity.FormConfig;

/**
 * Factory for the navigator from IdentityNavigationModule, built for the current activity.
 */
public final class ProvideNavigatorFactory implements b_2<d_2> {
  private final IdentityNavigationModule module;

  private final f.a.a_2<c_2> activity;

  private final f.a.a_2<FormConfig> identityConfig;

  public ProvideNavigatorFactory(IdentityNavigationModule module, f.a.a_2<c_2> activity,
      f.a.a_2<FormConfig> identityConfig) {
    this.module = module;
    this.activity = activity;
    this.identityConfig = identityConfig;
  }

  @Override
  public d_2 get() {
    // The activity is resolved on each call, so the navigator is tied to whichever activity the
    // provider returns at that point.
    d_2 navigator = module.provideNavigator(activity.get(), identityConfig.get());
    d.b.d_2.b(navigator, "Cannot return null from a non-@Nullable @Provides method");
    return navigator;
  }

  public static b_2<d_2> create(IdentityNavigationModule module,
      f.a.a_2<c_2> activity, f.a.a_2<FormConfig> identityConfig) {
    return new ProvideNavigatorFactory(module, activity, identityConfig);
  }
}
