/*
 * Produces an OfferTracker from the CouponConfig by calling CouponsModule.provideSharedDependency,
 * getting the config again on each get(). CouponCategoryFactory and CouponDetailsFactory require
 * this tracker type for their presenters.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import app.tracker.events.OfferTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;

public final class CouponsFlowFactory implements Factory<OfferTracker> {
  private final CouponsModule module;

  private final Provider<CouponConfig> componentProvider;

  public CouponsFlowFactory(CouponsModule module,
      Provider<CouponConfig> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  public static Factory<OfferTracker> create(CouponsModule module,
      Provider<CouponConfig> componentProvider) {
    return new CouponsFlowFactory(module, componentProvider);
  }

  @Override
  public OfferTracker get() {
    // Whether repeated calls share one tracker depends on the module method, not on this factory.
    return Preconditions.checkNotNull(module.provideSharedDependency(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
