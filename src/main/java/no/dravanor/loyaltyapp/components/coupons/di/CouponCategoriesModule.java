/*
 * Provides the objects for a single coupon category screen, all tied to the category id given at
 * construction. The category source is looked up in CategoriesRepository by that id, and the
 * presenter receives the source along with the same id. The authenticator comes from the coupon
 * config's authentication navigator factory, bound to the current Activity. The factories in this
 * package resolve the arguments and call these methods.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.app.Activity;

import app.tracker.events.OfferTracker;
import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoryRRO;
import no.dravanor.loyaltyapp.components.coupons.categories.CategoryPresenter;
import no.dravanor.loyaltyapp.components.coupons.categories.presenter.CategoriesRepository;
import no.dravanor.loyaltyapp.components.coupons.cache.CouponCache;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

public class CouponCategoriesModule {

    /**
     * Passed unchecked to both the repository lookup and the presenter, so a null id is carried
     * through as is.
     */
    private final String categoryId;

    public CouponCategoriesModule(String categoryId) {
        this.categoryId = categoryId;
    }

    CachedDataSource<CouponCategoryRRO> provideCategoriesSource(CategoriesRepository repository) {
        return repository.getCategory(categoryId);
    }

    CategoryPresenter provideCategoriesPresenter(CachedDataSource<CouponCategoryRRO> source,
                                                 SessionProvider sessionProvider,
                                                 ActivityAuthenticator authenticator,
                                                 CouponCache couponCache,
                                                 OfferTracker analytics) {
        return new CategoryPresenter(source, sessionProvider, authenticator, couponCache, categoryId, analytics);
    }

    /**
     * Asks the config's authentication navigator factory for an authenticator bound to the given
     * activity.
     */
    ActivityAuthenticator provideActivityAuthenticator(CouponConfig component,
                                                       Activity activity) {
        return component.authenticationNavigatorFactory().createAuthenticator(activity);
    }
}
