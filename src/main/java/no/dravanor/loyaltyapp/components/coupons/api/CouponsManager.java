/*
 * Serves coupon categories fetched from the listing endpoint through a cache, finds a category or
 * coupon inside them, and activates a coupon through the API. Activation and each lookup that
 * meets an activated coupon schedule a CouponResult to be put into the CouponCache at that
 * coupon's activated-until time. getCategories feeds every other lookup, and invalidateDataSource
 * clears its cache. A separate cache holds usage tokens, replaced whole by saveAuthorizedTokens.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import java.util.Date;
import java.util.List;

import rx.Observable;

import no.dravanor.loyaltyapp.components.coupons.ActivationMode;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.cache.CouponCache;
import no.dravanor.loyaltyapp.components.coupons.cache.CouponResult;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoriesCollectionRRO;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoryRRO;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponRRO;
import no.dravanor.loyaltyapp.components.coupons.util.CouponTimer;
import no.dravanor.loyaltyapp.components.networking2.Cache;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;
import no.dravanor.loyaltyapp.components.networking2.AvailabilityDataSource;

import retrofit2.Response;

public class CouponsManager 
        extends AvailabilityDataSource {

    private final CouponsApi api;
    private final PayloadFactory payloadFactory;
    /**
     * Receives the delayed CouponResult emissions from scheduleActivationFinished.
     */
    private final CouponCache activateCouponSubject;
    private final CouponConfig config;
    private final Cache<List<String>> usageAuthorizationTokens;
    private final Cache<List<CouponCategoryRRO>> categoriesCache;

    public CouponsManager(CouponsApi api, PayloadFactory payloadFactory, ConnectivityChecker connectivityChecker, CouponCache activateCouponSubject, CouponConfig config) {
        super(connectivityChecker);
        this.api = api;
        this.payloadFactory = payloadFactory;
        this.categoriesCache = createCache();
        this.usageAuthorizationTokens = createCache();
        this.activateCouponSubject = activateCouponSubject;
        this.config = config;
    }

    // Called when activating coupon, getting coupons from server, and getting individual coupon
    private void scheduleActivationFinished(String categoryId, CouponRRO coupon) {
        // Coupons that are not activated get nothing scheduled; each call starts its own delayed
        // emission, not held or cancelled by this class.
        if(coupon.isActivated()) {
            Observable.just(CouponResult.create(categoryId, coupon))
                    .delay(CouponTimer.timerUntil(coupon.getActivatedUntil()))
                    .subscribe(activateCouponSubject::put);
        }
    }

    public Observable<Date> activateCoupon(String categoryId, String couponId) {
        // Finds the category, then the coupon by id; if either is absent takeFirst completes
        // empty, the API is never called and no date is emitted. combineLatest pairs the found
        // coupon with the single API response.
        return getCategories().flatMap(Observable::from)
                .takeFirst(c -> c.getId().equals(categoryId))
                .flatMap(c -> Observable.from(c.getCoupons()))
                .takeFirst(c -> c.getId().equals(couponId))
                .flatMap(coupon -> Observable.combineLatest(Observable.just(coupon),
                        api.activateCoupon(payloadFactory.getCoupon(couponId)),
                        androidx.core.util.Pair::create))
                .map(couponResponsePair -> {
                    Date date;
                    // Starts from the configured policy, which the check below can override.
                    ActivationMode activationMode = config.activationPolicy();
                    // Coupons without an external URL always use the timer
                    if(couponResponsePair.first.getExternalUrl() == null || couponResponsePair.first.getExternalUrl().isEmpty()) {
                        activationMode = ActivationMode.TIMER;
                    }
                    // In TIMER mode the end time comes from the server's response body; any other
                    // mode stamps the current time.
                    if(activationMode == ActivationMode.TIMER) {
                        date = couponResponsePair.second.body().getActivatedUntil();
                    } else {
                        date = new Date();
                    }
                    // Set on the coupon object before scheduling, because
                    // scheduleActivationFinished reads isActivated and getActivatedUntil from this
                    // same object.
                    couponResponsePair.first.activateUntil(date);
                    scheduleActivationFinished(categoryId, couponResponsePair.first);
                    return date;
                });
    }

    public Observable<List<CouponCategoryRRO>> getCategories() {
        // The supplier builds the request with the session-based default payload, then unwraps the
        // body to its category list.
        return withCache(categoriesCache, () -> api.listCouponCategories(payloadFactory.getDefault())
                .map(Response::body)
                .map(CouponCategoriesCollectionRRO::getCategories));
    }

    public Observable<CouponCategoryRRO> getCategory(String categoryId) {
        return getCategories().flatMap(Observable::from)
                .takeFirst(r -> r.getId().equals(categoryId))
                .doOnNext(c -> {
                    for (CouponRRO couponRRO : c.getCoupons()) {
                        if (couponRRO.isActivated()) {
                            scheduleActivationFinished(categoryId, couponRRO);
                        }
                    }
                });
    }

    public Observable<CouponRRO> getCoupon(String couponCategoryId, String couponId) {
        // Going through getCategory already schedules the category's activated coupons; the
        // doOnNext below schedules the found coupon again.
        return getCategory(couponCategoryId)
                .flatMap(c -> Observable.from(c.getCoupons()))
                .takeFirst(coupon -> coupon.getId().equals(couponId))
                .doOnNext(coupon -> scheduleActivationFinished(couponCategoryId, coupon));
    }

    public void saveAuthorizedTokens(List<String> usageTokens) {
        // Cleared first so the cache holds only the newest token list.
        usageAuthorizationTokens.clear();
        usageAuthorizationTokens.put(usageTokens);
    }

    public Cache<List<String>> getUsageAuthorizationTokens() {
        return usageAuthorizationTokens;
    }

    public void invalidateDataSource() {
        // Only categories are dropped; usage tokens stay.
        categoriesCache.clear();
    }
}
