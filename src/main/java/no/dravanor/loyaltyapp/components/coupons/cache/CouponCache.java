/*
 * Broadcasts coupon results: put pushes each one to every current subscriber of observeCoupons.
 */
package no.dravanor.loyaltyapp.components.coupons.cache;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Passes coupons whose activation state changed on to every screen that observes them.
 */
public class CouponCache {
    /**
     * No replay: a subscriber only sees results put after it subscribed.
     */
    private final PublishSubject<CouponResult> results = PublishSubject.create();

    public void put(CouponResult result) {
        results.onNext(result);
    }

    public Observable<CouponResult> observeCoupons() {
        return results.asObservable();
    }
}
