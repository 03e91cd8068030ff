/*
 * Supplies the observable that fetches one coupon by id and code. It is built on a scheduled data
 * source that is given the IO scheduler and the Android main-thread scheduler.
 */
package no.dravanor.loyaltyapp.components.coupons.details.h0;

import rx.Observable;

import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponRRO;
import no.dravanor.loyaltyapp.components.coupons.ScheduledDataSource;

public class CouponFetchLoader extends ScheduledDataSource<CouponRRO> {

	private final CouponsManager couponsManager;
	private final String couponId;
	private final String code;

	public CouponFetchLoader(
			final CouponsManager couponsManager,
			final String code,
			final String couponId
	) {
		super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
		this.code = code;
		this.couponId = couponId;
		this.couponsManager = couponsManager;
	}

	@Override
	protected Observable<CouponRRO> createSource() {
		// getCoupon takes couponId before code, the reverse of this constructor's parameter order.
		return couponsManager.getCoupon(couponId, code);
	}
}
