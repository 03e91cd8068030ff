/*
 * Exposes an Integer taken from the CouponConfig through CouponsModule2.getLimit, which returns
 * the config's activationTimeInSeconds value.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;

public final class LimitFactory implements Factory<Integer> {
    private final CouponsModule2 module;

    private final Provider<CouponConfig> componentProvider;

    public LimitFactory(CouponsModule2 module,
                        Provider<CouponConfig> componentProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
    }

    public static Factory<Integer> create(CouponsModule2 module,
                                          Provider<CouponConfig> componentProvider) {
        return new LimitFactory(module, componentProvider);
    }

    @Override
    public Integer get() {
        // A null Integer throws NullPointerException here. A value such as 30 passes through
        // unchanged, with no unit conversion.
        return Preconditions.checkNotNull(module.getLimit(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
