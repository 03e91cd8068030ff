/*
 * Turns a CouponConfig into a CouponsApi through CouponsModule.provideCouponsApi, getting the
 * config from its provider on each get(). The resulting api is one of the inputs
 * CouponsManagerFactory takes.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsApi;

public final class CouponsApiFactory implements Factory<CouponsApi> {
  private final CouponsModule module;

  private final Provider<CouponConfig> componentProvider;

  public CouponsApiFactory(CouponsModule module,
      Provider<CouponConfig> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  public static Factory<CouponsApi> create(CouponsModule module,
      Provider<CouponConfig> componentProvider) {
    return new CouponsApiFactory(module, componentProvider);
  }

  @Override
  public CouponsApi get() {
    // A null api from the module raises NullPointerException here instead of reaching the manager.
    return Preconditions.checkNotNull(module.provideCouponsApi(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
