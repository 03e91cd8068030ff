/*
 * Builds the CouponsManager that CouponCategoriesFactory, CouponCategoryListFactory,
 * CouponRepositoryFactory and CouponsRepositoryFactory each take. It needs five dependencies: the
 * CouponConfig, a CouponsApi, a PayloadFactory, a ConnectivityChecker and a CouponCache. Each is
 * held as a Provider and resolved only inside get(), so building this factory does not build its
 * inputs.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsApi;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.api.PayloadFactory;
import no.dravanor.loyaltyapp.components.coupons.cache.CouponCache;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

public final class CouponsManagerFactory implements Factory<CouponsManager> {
  private final CouponsModule module;

  private final Provider<CouponConfig> componentProvider;

  private final Provider<CouponsApi> couponsApiProvider;

  private final Provider<PayloadFactory> payloadFactoryProvider;

  /**
   * Yields the ConnectivityChecker, the type NetworkFactory builds from a Context.
   */
  private final Provider<ConnectivityChecker> networkProvider;

  /**
   * Yields the CouponCache, passed last to provideCouponsManager.
   */
  private final Provider<CouponCache> categoryStoreProvider;

  public CouponsManagerFactory(CouponsModule module,
      Provider<CouponConfig> componentProvider,
      Provider<CouponsApi> couponsApiProvider,
      Provider<PayloadFactory> payloadFactoryProvider,
      Provider<ConnectivityChecker> networkProvider,
      Provider<CouponCache> categoryStoreProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.couponsApiProvider = couponsApiProvider;
    this.payloadFactoryProvider = payloadFactoryProvider;
    this.networkProvider = networkProvider;
    this.categoryStoreProvider = categoryStoreProvider;
  }

  public static Factory<CouponsManager> create(CouponsModule module,
      Provider<CouponConfig> componentProvider,
      Provider<CouponsApi> couponsApiProvider,
      Provider<PayloadFactory> payloadFactoryProvider,
      Provider<ConnectivityChecker> networkProvider,
      Provider<CouponCache> categoryStoreProvider) {
    return new CouponsManagerFactory(module, componentProvider, couponsApiProvider, payloadFactoryProvider, networkProvider, categoryStoreProvider);
  }

  @Override
  public CouponsManager get() {
    // The five providers are queried in the written order, config first and cache last. An
    // exception from any one of them stops the rest and skips the module call. Each argument type
    // is distinct, so the compiler checks that every value reaches the matching parameter.
    return Preconditions.checkNotNull(module.provideCouponsManager(componentProvider.get(), couponsApiProvider.get(), payloadFactoryProvider.get(), networkProvider.get(), categoryStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
