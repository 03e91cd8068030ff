/*
 * Produces a CouponCategoriesPresenter by pulling an OfferTracker and a CouponsRepository from
 * their providers and handing both to CouponCategoryModule.createCategory. That module method
 * calls new each time, so every get() yields a distinct presenter. The tracker and repository it
 * receives are whatever their providers return at that moment.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import app.tracker.events.OfferTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesPresenter;

public final class CouponCategoryFactory implements Factory<CouponCategoriesPresenter> {

    private final CouponCategoryModule module;

    /**
     * Supplies the OfferTracker, passed to createCategory as its first argument.
     */
    private final Provider<OfferTracker> couponsAnalyticsProvider;
    
    /**
     * Supplies the CouponsRepository, passed second. The argument order must match
     * createCategory's parameters.
     */
    private final Provider<CouponsRepository> localStoreProvider;

    public CouponCategoryFactory(CouponCategoryModule module,
                                 Provider<OfferTracker> couponsAnalyticsProvider, Provider<CouponsRepository> localStoreProvider) {
        this.module = module;
        this.couponsAnalyticsProvider = couponsAnalyticsProvider;
        this.localStoreProvider = localStoreProvider;
    }

    public static Factory<CouponCategoriesPresenter> create(CouponCategoryModule module,
                                                            Provider<OfferTracker> couponsAnalyticsProvider, Provider<CouponsRepository> localStoreProvider) {
        return new CouponCategoryFactory(module, couponsAnalyticsProvider, localStoreProvider);
    }

    @Override
    public CouponCategoriesPresenter get() {
        // Arguments are evaluated left to right, so the tracker is fetched before the repository.
        return Preconditions.checkNotNull(module.createCategory(couponsAnalyticsProvider.get(), localStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
