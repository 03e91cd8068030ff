/*
 * Callbacks a coupon category presenter uses to drive its screen: report errors, refresh one
 * coupon, list coupons and open a coupon's details.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import java.util.List;

import app.ui.base.MvpView;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponRRO;

interface CategoryCouponView extends MvpView {

    void showError(Throwable error);

    void showCoupon(CouponRRO coupon);

    void openCouponDetails(String couponId, String fileUrl);

    void showCoupons(List<CouponRRO> coupons, boolean isLoggedIn);
}
