/*
 * View contract for a category list screen. It adds refresh, loading, empty and no-category states
 * and category display to Mosby's load-content-error view.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import app.ui.base.MvpView;

import java.util.List;

interface CategoryListView extends MvpLceView<List<CouponCategory>>, MvpView {
    void setRefreshing(boolean refreshing);
    void showNoCategories();
    void showCategories(List<CouponCategory> categories);
    void showLoading();
    void hideLoading();
    void showEmptyState();
}
