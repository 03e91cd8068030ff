/*
 * Loading, content and error view over a list of coupon keys, with an extra empty-state display.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import app.ui.base.MvpView;

interface CouponCategoryView extends com.hannesdorfmann.mosby3.mvp.lce.MvpLceView<java.util.List<CouponKey>>, MvpView {
    void showEmptyState();
}
