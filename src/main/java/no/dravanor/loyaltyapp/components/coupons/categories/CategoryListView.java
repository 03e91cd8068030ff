package no.dravanor.loyaltyapp.components.coupons.categories;

import core.android.app.common.mvp.lce.LoadingView;

import java.util.List;

/**
 * Loading and empty-state callbacks for a category list, layered on the generic loading view
 * contract.
 */
interface CategoryListView extends LoadingView<List<CouponCategory>> {
    void showLoading();
    void hideLoading();
    void showEmptyState();
}
