/*
 * Creates a CouponsRepository from a CouponsManager and an OffersApi by calling
 * CouponsModule.provideOffersRepository, resolving both providers on each get(). The result is the
 * repository type that CouponCategoryFactory passes on to the categories presenter.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.api.OffersApi;

public final class CouponsRepositoryFactory implements Factory<CouponsRepository> {
  private final CouponsModule module;

  private final Provider<CouponsManager> couponsManagerProvider;

  private final Provider<OffersApi> offersApiProvider;

  public CouponsRepositoryFactory(CouponsModule module,
      Provider<CouponsManager> couponsManagerProvider,
      Provider<OffersApi> offersApiProvider) {
    this.module = module;
    this.couponsManagerProvider = couponsManagerProvider;
    this.offersApiProvider = offersApiProvider;
  }

  public static Factory<CouponsRepository> create(CouponsModule module,
      Provider<CouponsManager> couponsManagerProvider,
      Provider<OffersApi> offersApiProvider) {
    return new CouponsRepositoryFactory(module, couponsManagerProvider, offersApiProvider);
  }

  @Override
  public CouponsRepository get() {
    // The manager is resolved before the api. A null repository raises NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(module.provideOffersRepository(couponsManagerProvider.get(), offersApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
