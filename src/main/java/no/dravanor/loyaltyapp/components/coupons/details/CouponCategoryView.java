package no.dravanor.loyaltyapp.components.coupons.details;

import app.ui.base.MvpView;

interface CouponCategoryView extends c.d.a.a.g.c_2, MvpView {
    /**
     * Called when the category has no coupons.
     */
    void showEmptyState();
}
