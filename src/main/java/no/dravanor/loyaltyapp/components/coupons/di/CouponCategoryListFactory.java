/*
 * Creates a CachedDataSource of CouponCategoryRRO, the same type CouponDetailsFactory takes as its
 * category list, by passing a freshly provided CouponsManager to
 * CouponsModule2.createCategoryList. That module method builds a new CategoryDataSource bound to
 * the module's category id.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoryRRO;

public final class CouponCategoryListFactory implements Factory<CachedDataSource<CouponCategoryRRO>> {
  private final CouponsModule2 module;

  private final Provider<CouponsManager> couponsManagerProvider;

  public CouponCategoryListFactory(CouponsModule2 module,
      Provider<CouponsManager> couponsManagerProvider) {
    this.module = module;
    this.couponsManagerProvider = couponsManagerProvider;
  }

  public static Factory<CachedDataSource<CouponCategoryRRO>> create(CouponsModule2 module,
      Provider<CouponsManager> couponsManagerProvider) {
    return new CouponCategoryListFactory(module, couponsManagerProvider);
  }

  @Override
  public CachedDataSource<CouponCategoryRRO> get() {
    // createCategoryList as written returns a constructor result, so it cannot return null. The
    // check only matters for a subclass or an edited module.
    return Preconditions.checkNotNull(module.createCategoryList(couponsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
