package no.dravanor.loyaltyapp.components.coupons.details.h0;

import l.d_2;

import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponRRO;
import no.dravanor.loyaltyapp.components.coupons.ScheduledDataSource;

/**
 * Scheduled source that fetches one coupon by id and code.
 */
public class CouponFetchLoader extends ScheduledDataSource<CouponRRO> {

	private final CouponsManager couponsManager;
	private final String couponId;
	private final String code;

	public CouponFetchLoader(
			final CouponsManager couponsManager,
			final String code,
			final String couponId
	) {
		super(l.s.a_2.c(), l.l.b.a_2.b());
		this.code = code;
		this.couponId = couponId;
		this.couponsManager = couponsManager;
	}

	@Override
	protected d_2<CouponRRO> createSource() {
		// The argument order is (couponId, code) here, the reverse of the activation call.
		return couponsManager.getCoupon(couponId, code);
	}
}
