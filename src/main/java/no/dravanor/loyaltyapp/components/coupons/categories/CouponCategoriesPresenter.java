/*
 * Loads coupon categories from CouponsRepository, maps them to CouponCategory values, and moves
 * CategoryListView through its loading, empty, content and error states. It also reports
 * collection opens and category views to OfferTracker. refresh only invalidates the cache and
 * shows loading; loadCategories does the fetch. Every view call is guarded by hasView, so results
 * that arrive after detach are dropped.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.MvpPresenter;
import app.ui.base.SubscriptionPresenter;
import app.tracker.events.OfferTracker;
import no.dravanor.loyaltyapp.components.coupons.CategoriesCallback;
import no.dravanor.loyaltyapp.components.coupons.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoryRRO;

public class CouponCategoriesPresenter extends SubscriptionPresenter<CategoryListView> implements MvpPresenter<CategoryListView> {
    private final CouponsRepository repository;
    private final OfferTracker tracker;

    public CouponCategoriesPresenter(OfferTracker tracker, CouponsRepository repository) {
        this.tracker = tracker;
        this.repository = repository;
    }

    /**
     * Keeps only the id and name of each category and drops the offers. CouponCategory.create
     * throws if either value is null.
     */
    private List<CouponCategory> toCategories(List<CouponCategoryRRO> categories) {
        final List<CouponCategory> items = new ArrayList<>();
        for (CouponCategoryRRO rro : categories) {
            items.add(CouponCategory.create(rro.getId(), rro.getName()));
        }

        return items;
    }

    public void refresh() {
        repository.invalidateCache();

        if (hasView()) getView().showLoading();
    }

    public void loadCategories() {
        // Tracked on every load, including the reloads started from onStart.
        tracker.onOfferCollectionsOpen();

        // Shows the empty state until data arrives; in the activity this hides the tabs and stops
        // the toolbar from scrolling.
        if (hasView()) {
            getView().setRefreshing(false);
            getView().showEmptyState();
        }

        repository.loadCategories(new CategoriesCallback() {
            @Override
            public void onCategoriesLoaded(List<CouponCategoryRRO> data) {
                if (hasView()) {
                    if (data.isEmpty()) {
                        // An empty result calls showNoCategories, not showEmptyState.
                        getView().showNoCategories();
                    } else {
                        // Order matters: the categories are set first, then hideLoading reveals
                        // the tabs, then the content is shown.
                        getView().showCategories(toCategories(data));
                        getView().hideLoading();
                        getView().showContent();
                    }
                }
            }

            @Override
            public void error(Throwable e) {
                if (hasView()) {
                    getView().showError(e, false);
                }
            }
        });
    }

    public void trackCategory(String categoryId) {
        tracker.onOfferCollectionView(categoryId);
    }

    @Override
    public void detachView(boolean isChangingConfigurations) {
        super.detachView(isChangingConfigurations);
        // Sends any pending tracked events whenever the view detaches.
        tracker.flush();
    }
}
