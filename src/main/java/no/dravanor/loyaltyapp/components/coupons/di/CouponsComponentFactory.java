/*
 * Supplies the CouponConfig from CouponsModule.provideCouponsComponent. Several other factories
 * here, such as CouponsApiFactory and CouponsManagerFactory, take this config through a
 * Provider<CouponConfig>.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;

public final class CouponsComponentFactory implements Factory<CouponConfig> {
    private final CouponsModule module;

    public CouponsComponentFactory(CouponsModule module) {
        this.module = module;
    }

    public static Factory<CouponConfig> create(CouponsModule module) {
        return new CouponsComponentFactory(module);
    }

    @Override
    public CouponConfig get() {
        // Takes no inputs, so the config depends only on the module instance.
        return Preconditions.checkNotNull(module.provideCouponsComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
