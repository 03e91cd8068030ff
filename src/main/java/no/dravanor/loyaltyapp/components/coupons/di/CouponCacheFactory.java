/*
 * Supplies a CouponCache from CouponsModule. Because that module constructs a new CouponCache on
 * every call, each get returns a separate cache, and a null result would throw with the message
 * shown.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.coupons.cache.CouponCache;

public final class CouponCacheFactory implements Factory<CouponCache> {
    private final CouponsModule module;

    public CouponCacheFactory(CouponsModule module) {
        this.module = module;
    }

    @Override
    public CouponCache get() {
        return Preconditions.checkNotNull(
                module.provideCouponCache(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CouponCache> create(CouponsModule module) {
        return new CouponCacheFactory(module);
    }
}
