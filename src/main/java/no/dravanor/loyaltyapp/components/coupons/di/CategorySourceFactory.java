/*
 * Supplies the cached data source for one coupon category. It takes a CategoriesRepository from
 * its provider and hands it to CouponCategoriesModule.provideCategoriesSource, which looks the
 * category up by the module's category id. Each get resolves the repository and asks the module
 * again.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoryRRO;
import no.dravanor.loyaltyapp.components.coupons.categories.presenter.CategoriesRepository;

public final class CategorySourceFactory implements Factory<CachedDataSource<CouponCategoryRRO>> {
  private final CouponCategoriesModule module;

  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  public CategorySourceFactory(
      CouponCategoriesModule module,
      Provider<CategoriesRepository> categoriesRepositoryProvider) {
    this.module = module;
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
  }

  @Override
  public CachedDataSource<CouponCategoryRRO> get() {
    // If the repository lookup yields null, this reports it as a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideCategoriesSource(categoriesRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CachedDataSource<CouponCategoryRRO>> create(
      CouponCategoriesModule module,
      Provider<CategoriesRepository> categoriesRepositoryProvider) {
    return new CategorySourceFactory(module, categoriesRepositoryProvider);
  }
}
