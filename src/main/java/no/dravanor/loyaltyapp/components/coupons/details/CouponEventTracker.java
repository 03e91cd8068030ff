/*
 * Reports events about one coupon in one category to an offer tracker, with the two ids fixed at
 * construction.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import app.tracker.events.OfferTracker;

public class CouponEventTracker {
    private final OfferTracker tracker;
    private String categoryId;
    private String couponId;

    public CouponEventTracker(OfferTracker tracker, String categoryId, String couponId) {
        this.tracker = tracker;
        this.categoryId = categoryId;
        this.couponId = couponId;
    }

    public void flushEvents() {
        tracker.flush();
    }

    public void loadCoupons(final OfferTracker.OfferSender sender) {
        // Each of the three sender-taking methods sends a different tracker event: this one
        // onOfferActivated, loadCategory onOfferActivateConfirm and loadCouponDetails
        // onOfferActivate.
        tracker.onOfferActivated(couponId, categoryId, sender);
    }

    public void loadCategory(final OfferTracker.OfferSender sender) {
        tracker.onOfferActivateConfirm(couponId, categoryId, sender);
    }

    public void loadCouponDetails(final OfferTracker.OfferSender sender) {
        tracker.onOfferActivate(couponId, categoryId, sender);
    }

    public void trackCoupon(String couponId, String categoryId) {
        // Uses the passed ids, not the stored ones.
        tracker.onOfferShared(couponId, categoryId);
    }
}
