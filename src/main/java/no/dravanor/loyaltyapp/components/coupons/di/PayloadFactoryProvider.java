/*
 * Yields a PayloadFactory built from the CouponConfig by CouponsModule.providePayloadFactory. It
 * is one of the five inputs CouponsManagerFactory combines.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.PayloadFactory;

public final class PayloadFactoryProvider implements Factory<PayloadFactory> {
  private final CouponsModule module;

  private final Provider<CouponConfig> componentProvider;

  public PayloadFactoryProvider(CouponsModule module,
      Provider<CouponConfig> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  public static Factory<PayloadFactory> create(CouponsModule module,
      Provider<CouponConfig> componentProvider) {
    return new PayloadFactoryProvider(module, componentProvider);
  }

  @Override
  public PayloadFactory get() {
    // The config is read from its provider on each call. A null result from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.providePayloadFactory(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
