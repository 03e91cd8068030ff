/*
 * Provides a ScheduledDataSource of CouponRRO by combining a CouponsManager with a category id
 * string and leaving construction to CouponDetailsModule.provideCouponSource. Both inputs come
 * from providers, so the manager and the id are looked up again on every get().
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.ScheduledDataSource;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponRRO;

public final class CouponRepositoryFactory implements Factory<ScheduledDataSource<CouponRRO>> {
  private final CouponDetailsModule module;

  private final Provider<CouponsManager> couponsManagerProvider;

  /**
   * The id has the same String type that CategoryIdFactory produces from CouponsModule2.
   */
  private final Provider<String> categoryIdProvider;

  public CouponRepositoryFactory(CouponDetailsModule module,
                                 Provider<CouponsManager> couponsManagerProvider, Provider<String> categoryIdProvider) {
    this.module = module;
    this.couponsManagerProvider = couponsManagerProvider;
    this.categoryIdProvider = categoryIdProvider;
  }

  public static Factory<ScheduledDataSource<CouponRRO>> create(CouponDetailsModule module,
                                                               Provider<CouponsManager> couponsManagerProvider, Provider<String> categoryIdProvider) {
    return new CouponRepositoryFactory(module, couponsManagerProvider, categoryIdProvider);
  }

  @Override
  public ScheduledDataSource<CouponRRO> get() {
    // The manager is fetched before the id. A null source from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideCouponSource(couponsManagerProvider.get(),categoryIdProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
