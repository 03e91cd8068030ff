/*
 * Creates the OffersApi from the CouponConfig through CouponsModule.provideOffersApi.
 * CouponsRepositoryFactory takes this api together with the CouponsManager.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.OffersApi;

public final class OffersApiFactory implements Factory<OffersApi> {
  private final CouponsModule module;

  private final Provider<CouponConfig> componentProvider;

  public OffersApiFactory(CouponsModule module,
      Provider<CouponConfig> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  public static Factory<OffersApi> create(CouponsModule module,
      Provider<CouponConfig> componentProvider) {
    return new OffersApiFactory(module, componentProvider);
  }

  @Override
  public OffersApi get() {
    // A null api from the module raises NullPointerException here.
    return Preconditions.checkNotNull(module.provideOffersApi(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
