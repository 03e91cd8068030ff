/*
 * Provides the objects behind a coupon details screen, all scoped to the store id given at
 * construction. A coupon source and an expiry-date source are built per coupon id, and an event
 * tracker is built from the analytics tracker and an id. The activation presenter combines those
 * three with the coupon config and CouponsManager. The factories in this package resolve each
 * method's arguments and call it, so a change to a parameter list here must be matched in the
 * factory that calls it.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import java.util.Date;

import app.tracker.events.OfferTracker;
import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.ScheduledDataSource;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponRRO;
import no.dravanor.loyaltyapp.components.coupons.details.CouponActivationPresenter;
import no.dravanor.loyaltyapp.components.coupons.details.CouponEventTracker;
import no.dravanor.loyaltyapp.components.coupons.details.h0.ActivationLoaderCache;
import no.dravanor.loyaltyapp.components.coupons.details.h0.CouponFetchLoader;

public class CouponDetailsModule {

    private final String storeId;

    public CouponDetailsModule(String storeId) {
        this.storeId = storeId;
    }

    // Fetches the coupon
    public ScheduledDataSource<CouponRRO> provideCouponSource(CouponsManager manager,
                                                              String couponId) {
        // Each call constructs a new loader, so two calls for the same coupon give independent
        // sources.
        return new CouponFetchLoader(manager, storeId, couponId);
    }

    public CachedDataSource<Date> provideExpiryDateSource(ActivationLoaderCache repo,
                                                          String couponId) {
        // Delegates to ActivationLoaderCache, passing the coupon id first and the store id second.
        // Whether a loader is reused across calls is decided by that cache.
        return repo.getOrCreateLoader(couponId, storeId);
    }

    public CouponEventTracker provideDetailsModel(OfferTracker dependency,
                                                  String categoryId) {
        return new CouponEventTracker(dependency, categoryId, storeId);
    }

    public CouponActivationPresenter provideDetailsViewModel(ScheduledDataSource<CouponRRO> source,
                                                             CachedDataSource<Date> expiryDateSource,
                                                             CouponEventTracker eventTracker,
                                                             CouponConfig component,
                                                             CouponsManager couponsManager) {
        return new CouponActivationPresenter(source, expiryDateSource, eventTracker, component, couponsManager);
    }
}
