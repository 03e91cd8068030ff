/*
 * Builds delay selectors for RxJava's delay operator that hold each item until a given moment.
 */
package no.dravanor.loyaltyapp.components.coupons.util;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * Delays an item until a moment is reached, such as the end of a coupon's activation.
 */
public final class CouponTimer {

    private CouponTimer() {
    }

    /** A delay selector for Observable.delay that emits once {@code until} has passed. */
    public static <T> Func1<T, Observable<Long>> timerUntil(final Date until) {
        // The wait is computed when each item arrives. With until 1500 ms ahead the timer runs
        // 1500 ms; a moment already passed gives max(0, negative) = 0, so the item goes out at
        // once.
        return item -> Observable.timer(Math.max(0, until.getTime() - System.currentTimeMillis()),
                TimeUnit.MILLISECONDS);
    }
}
