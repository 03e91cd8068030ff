/*
 * Wraps the coupon activation call, which yields a date, in a cached data source. The base class
 * is given the IO scheduler and the Android main-thread scheduler.
 */
package no.dravanor.loyaltyapp.components.coupons.details.h0;

import java.util.Date;

import rx.Observable;

import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;

public class ActivateCouponLoader extends CachedDataSource<Date>{

	private final CouponsManager couponsManager;
	private final String couponId;
	private final String code;

	public ActivateCouponLoader(
			final CouponsManager couponsManager,
			final String code,
			final String couponId
	) {
		super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
		this.couponsManager = couponsManager;
		this.couponId = couponId;
		this.code = code;
	}

	@Override
	protected Observable<Date> createSource() {
		// Arguments go in the order code, couponId here, while the fetch loader passes them to
		// getCoupon the other way round.
		return couponsManager.activateCoupon(code, couponId);
	}
}
