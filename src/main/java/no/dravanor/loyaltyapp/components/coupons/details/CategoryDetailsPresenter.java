/*
 * Loads a coupon category from a cached source and feeds the attached view: the observer
 * subscribed in loadCoupons shows an empty state for a category with no coupons, otherwise a list
 * of coupon keys, and reports errors. Coupon views go to the offer tracker under this presenter's
 * category id, and detaching flushes the tracker.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import java.util.ArrayList;
import java.util.List;

import app.tracker.events.OfferTracker;
import app.ui.base.SubscriptionPresenter;
import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoryRRO;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponRRO;

public class CategoryDetailsPresenter extends SubscriptionPresenter<CouponCategoryView> {
    private final String categoryId;
    private final CachedDataSource<CouponCategoryRRO> couponCategoryRepository;
    private final OfferTracker tracker;

    public CategoryDetailsPresenter(String categoryId,
                                    CachedDataSource<CouponCategoryRRO> couponCategoryRepository,
                                    OfferTracker tracker) {
        this.categoryId = categoryId;
        this.couponCategoryRepository = couponCategoryRepository;
        this.tracker = tracker;
    }

    /**
     * Builds one key per coupon, pairing each coupon id with the id carried by the category record
     * rather than the presenter's categoryId field; a null id on either side makes key creation
     * throw.
     */
    private List<CouponKey> toCouponKeys(CouponCategoryRRO rro) {
        List<CouponKey> couponKeys = new ArrayList<>();
        for (CouponRRO couponRRO : rro.getCoupons()) {
            couponKeys.add(CouponKey.create(couponRRO.getId(), rro.getId()));
        } return couponKeys;
    }

    public void loadCoupons() {
        // The subscription is handed to the base class through addSubscription rather than kept
        // here.
        addSubscription(couponCategoryRepository.observe().subscribe(new CategoryObserver()));
    }

    public void trackCouponView(String couponId) {
        tracker.onOfferView(couponId, categoryId);
    }

    @Override
    public void detachView(boolean destroyed) {
        super.detachView(destroyed);
        tracker.flush();
    }

    private class CategoryObserver extends rx.Subscriber<CouponCategoryRRO> {
        @Override
        public void onNext(CouponCategoryRRO rro) {
            // Results arriving after the view detached are dropped.
            if (!hasView()) {
                return;
            } if (rro.getCoupons().isEmpty()) {
                getView().showEmptyState();
            } else {
                getView().setData(toCouponKeys(rro));
                getView().showContent();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (!hasView()) {
                return;
            } getView().showError(e, false);
        }

        @Override
        public void onCompleted() { }
    }
}
