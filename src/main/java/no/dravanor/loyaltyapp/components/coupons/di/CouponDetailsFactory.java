/*
 * Assembles a CategoryDetailsPresenter by getting a category list source and an OfferTracker from
 * their providers and passing them to CouponsModule2.createDetailsPresenter, which adds the
 * module's own category id. The list provider has the type that CouponCategoryListFactory
 * produces.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import app.tracker.events.OfferTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoryRRO;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsPresenter;

public final class CouponDetailsFactory implements Factory<CategoryDetailsPresenter> {
    private final CouponsModule2 module;

    /**
     * Queried on every get(). Whatever source it returns is shared with the presenter built in
     * that call.
     */
    private final Provider<CachedDataSource<CouponCategoryRRO>> categoryListProvider;

    /**
     * Yields the OfferTracker that the presenter receives as its couponsAnalytics argument, not a
     * repository.
     */
    private final Provider<OfferTracker> repositoryProvider;

    public CouponDetailsFactory(CouponsModule2 module,
                                 Provider<CachedDataSource<CouponCategoryRRO>> categoryListProvider,
                                 Provider<OfferTracker> repositoryProvider) {
        this.module = module;
        this.categoryListProvider = categoryListProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<CategoryDetailsPresenter> create(CouponsModule2 module,
                                                            Provider<CachedDataSource<CouponCategoryRRO>> categoryListProvider,
                                                            Provider<OfferTracker> repositoryProvider) {
        return new CouponDetailsFactory(module, categoryListProvider, repositoryProvider);
    }

    @Override
    public CategoryDetailsPresenter get() {
        // Each call builds a new presenter, because createDetailsPresenter calls new. The list
        // provider is queried first, then the tracker provider.
        return Preconditions.checkNotNull(module.createDetailsPresenter(categoryListProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
