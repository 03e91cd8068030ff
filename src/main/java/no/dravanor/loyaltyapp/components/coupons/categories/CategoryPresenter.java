/*
 * Feeds one category's screen from two streams. The category data source sends full coupon lists
 * to showCoupons. The coupon cache sends single-coupon updates for this category to showCoupon on
 * the main thread. loadCoupons replaces both subscriptions on each call. openCoupon records the
 * click, then opens details when a session exists and starts login when it does not.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import app.ui.base.SubscriptionPresenter;
import app.tracker.events.OfferTracker;

import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoryRRO;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponRRO;
import no.dravanor.loyaltyapp.components.coupons.cache.CouponCache;
import no.dravanor.loyaltyapp.components.coupons.cache.CouponResult;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

public class CategoryPresenter extends SubscriptionPresenter<CategoryCouponView> {

    private final CachedDataSource<CouponCategoryRRO> categoryStore;

    private final ActivityAuthenticator loginNavigator;
    private final SessionProvider userSession;
    private final CouponCache couponRepository;
    private final OfferTracker analytics;
    /**
     * Matched by filterCategoryId against the category id of each cached coupon result.
     */
    final String categoryId;
    private rx.Subscription categorySubscription;
    private rx.Subscription couponSubscription;

    public CategoryPresenter(CachedDataSource<CouponCategoryRRO> categoryStore,
                             SessionProvider userSession,
                             ActivityAuthenticator loginNavigator,
                             CouponCache couponRepository,
                             String categoryId,
                             OfferTracker analytics) {
        this.categoryStore = categoryStore;
        this.userSession = userSession;
        this.loginNavigator = loginNavigator;
        this.couponRepository = couponRepository;
        this.categoryId = categoryId;
        this.analytics = analytics;
    }

    public void loadCoupons() {
        // Drops the streams from the last call, so calling this on every resume does not stack
        // subscribers.
        if (categorySubscription != null) {
            categorySubscription.unsubscribe();
        }
        if (couponSubscription != null) {
            couponSubscription.unsubscribe();
        }
        categoryStore.reset();
        categorySubscription = categoryStore.observe()
                .subscribe(new CouponCategorySubscriber());
        addSubscription(categorySubscription);
        // distinctUntilChanged skips a result equal to the one just before it, and the filter
        // keeps only this category's results. The work subscribes on the io scheduler and delivers
        // on the Android main thread before submitCoupon touches the view.
        couponSubscription = couponRepository.observeCoupons()
                .distinctUntilChanged()
                .filter(CategoryIdFilter.create(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(CategoryResultAction.create(this));
        addSubscription(couponSubscription);
    }

    public void openCoupon(final CouponRRO coupon) {
        analytics.onOfferClick(coupon.getId(), categoryId);
        // The click is tracked even with no view attached. With a view, a missing session starts
        // login instead of the details screen.
        if (hasView()) {
            if (userSession.getSession() != null) {
                getView().openCouponDetails(coupon.getId(), coupon.getFullImageUrl());
            } else {
                loginNavigator.start();
            }
        }
    }

    @Override
    public void detachView(boolean isRetained) {
        super.detachView(isRetained);
        analytics.flush();
    }

    /**
     * The result's id is the receiver: a null result category id throws NullPointerException,
     * while a null categoryId just gives false.
     */
    boolean filterCategoryId(CouponResult result) {
        return result.getCategoryId().equals(categoryId);
    }

    /**
     * Gets each filtered cache result on the main thread through CategoryResultAction and updates
     * that one coupon in the grid.
     */
    void submitCoupon(CouponResult result) {
        getView().showCoupon(result.getCoupon());
    }

    /**
     * Errors and coupon lists reach the view only while one is attached, and the logged-in flag is
     * read from the session at each emission.
     */
    private class CouponCategorySubscriber extends rx.Subscriber<CouponCategoryRRO> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable error) {
            if (hasView()) {
                getView().showError(error);
            }
        }

        @Override
        public void onNext(CouponCategoryRRO couponCategoryRRO) {
            if (hasView()) {
                getView().showCoupons(couponCategoryRRO.getCoupons(), userSession.getSession() != null);
            }
        }
    }
}
