/*
 * Supplies an ActivityAuthenticator by pulling a CouponConfig and an Activity from their providers
 * and passing both to CouponCategoriesModule.provideActivityAuthenticator. Each get call resolves
 * both providers and asks the module again, so this factory keeps no instance of its own.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;

public final class ActivityAuthenticatorFactory implements Factory<ActivityAuthenticator> {
  private final CouponCategoriesModule module;

  private final Provider<CouponConfig> couponsComponentProvider;

  private final Provider<Activity> activityProvider;

  public ActivityAuthenticatorFactory(
      CouponCategoriesModule module,
      Provider<CouponConfig> couponsComponentProvider,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.couponsComponentProvider = couponsComponentProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityAuthenticator get() {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideActivityAuthenticator(
            couponsComponentProvider.get(), activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, taking the same three arguments in the same
   * order.
   */
  public static Factory<ActivityAuthenticator> create(
      CouponCategoriesModule module,
      Provider<CouponConfig> couponsComponentProvider,
      Provider<Activity> activityProvider) {
    return new ActivityAuthenticatorFactory(module, couponsComponentProvider, activityProvider);
  }
}
