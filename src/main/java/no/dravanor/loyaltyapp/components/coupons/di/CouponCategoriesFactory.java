/*
 * Builds a CategoriesRepository by first getting a CouponsManager from its provider and then
 * passing it to CouponsModule.provideCategoriesRepository. The provider is stored instead of a
 * manager instance, so the manager is fetched only when get() runs, once per call.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.categories.presenter.CategoriesRepository;

public final class CouponCategoriesFactory implements Factory<CategoriesRepository> {
  private final CouponsModule module;

  private final Provider<CouponsManager> couponsManagerProvider;

  public CouponCategoriesFactory(CouponsModule module,
      Provider<CouponsManager> couponsManagerProvider) {
    this.module = module;
    this.couponsManagerProvider = couponsManagerProvider;
  }

  public static Factory<CategoriesRepository> create(CouponsModule module,
      Provider<CouponsManager> couponsManagerProvider) {
    return new CouponCategoriesFactory(module, couponsManagerProvider);
  }

  @Override
  public CategoriesRepository get() {
    // The provider lookup happens before the module call, so if it throws, the module is never
    // reached. A null repository ends in NullPointerException.
    return Preconditions.checkNotNull(module.provideCategoriesRepository(couponsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
