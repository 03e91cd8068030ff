/*
 * Supplies the expiry-date source for one coupon by resolving an ActivationLoaderCache and a
 * coupon id and passing them to CouponDetailsModule.provideExpiryDateSource. That method asks the
 * cache for a loader keyed by the id and the module's store id. Whether repeated gets share a
 * loader depends on which cache instance the provider returns and how that cache keys its loaders.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import java.util.Date;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;
import no.dravanor.loyaltyapp.components.coupons.details.h0.ActivationLoaderCache;

public final class ExpiryDateSourceFactory implements Factory<CachedDataSource<Date>> {
    private final CouponDetailsModule module;

    private final Provider<ActivationLoaderCache> detailsRepositoryProvider;

    private final Provider<String> couponIdProvider;

    public ExpiryDateSourceFactory(
            CouponDetailsModule module,
            Provider<ActivationLoaderCache> detailsRepositoryProvider,
            Provider<String> couponIdProvider) {
        this.module = module;
        this.detailsRepositoryProvider = detailsRepositoryProvider;
        this.couponIdProvider = couponIdProvider;
    }

    @Override
    public CachedDataSource<Date> get() {
        // The repository goes first and the coupon id second, as provideExpiryDateSource expects.
        // A null source throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideExpiryDateSource(detailsRepositoryProvider.get(), couponIdProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CachedDataSource<Date>> create(
            CouponDetailsModule module,
            Provider<ActivationLoaderCache> detailsRepositoryProvider,
            Provider<String> couponIdProvider) {
        return new ExpiryDateSourceFactory(module, detailsRepositoryProvider, couponIdProvider);
    }
}
