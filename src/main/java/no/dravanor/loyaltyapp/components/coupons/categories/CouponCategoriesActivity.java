/*
 * Shows coupon categories as swipeable tabs, one page per category, loaded through
 * CouponCategoriesPresenter. onCreate builds the dependency component and injects fields before
 * super.onCreate, then wires the pager, adapter, tabs and page listener. onStart asks the
 * presenter to load the categories, and the presenter calls back into showCategories,
 * showEmptyState and the loading methods. A collection and item id from the launching intent are
 * held as pending until categories arrive, then passed to the adapter and used to choose the
 * starting page. The selected page index survives recreation through saved state and is kept
 * across stop and start.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.shared.core.kit.mvp.lce.BaseLoadingActivity;
import app.resources.ThrowableMessageProvider;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponLayouts;
import no.dravanor.loyaltyapp.components.coupons.CouponStrings;
import no.dravanor.loyaltyapp.components.coupons.IdResources;
import no.dravanor.loyaltyapp.components.coupons.di2.ComponentSupplier;
import no.dravanor.loyaltyapp.components.coupons.di2.CouponsComponentProvider;
import no.dravanor.loyaltyapp.components.coupons.di.component.CategoriesComponent;
import no.dravanor.loyaltyapp.components.coupons.di.component.CategoriesComponentImpl;
import no.dravanor.loyaltyapp.components.coupons.di.ActivityModule;
import no.dravanor.loyaltyapp.components.coupons.view.PagerTransformer;

public final class CouponCategoriesActivity extends BaseLoadingActivity<ViewPager, List<CouponCategory>, CategoryListView, CouponCategoriesPresenter> implements CategoryListView, ComponentSupplier<CategoriesComponent> {
    /**
     * These three fields are package-private rather than private so
     * CouponCategoriesActivity_MembersInjector can assign them.
     */
    DrawerDelegate tabsPresenter;
    CouponConfig settings;
    ThrowableMessageProvider tracker;
    private ViewPager pager;
    private TabLayout tabLayout;
    private CouponCategoriesPagerAdapter pagerAdapter;
    /**
     * Holds the dependency component, not a presenter; getPresenter asks it for the actual
     * presenter.
     */
    private CategoriesComponent presenter;
    private PageChangeListener pageChangeListener;
    /**
     * The page to show once categories are set. It is restored from saved state, captured in
     * onStop, and reset to zero by a new intent.
     */
    private int currentPage = 0;
    /**
     * Ids from the launching intent. They are cleared once showCategories has used them.
     */
    private String pendingCollectionId;
    private String pendingItemId;
    // True between onStart and onStop.
    private boolean started = false;

    private void initViews() {
        pager = (ViewPager) findViewById(IdResources.contentView);
        tabLayout = (TabLayout) findViewById(IdResources.tabs);
    }

    /**
     * Builds the component once per instance, but injects on every call. It must run before any
     * injected field is used.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = CategoriesComponentImpl.builder()
                    .setCouponsComponent(CouponsComponentProvider.getCouponsComponent(getApplication()))
                    .setCategoriesModule(new ActivityModule(this))
                    .build();
        }

        presenter.inject(this);
    }

    /**
     * Assumes the toolbar's parent is an AppBarLayout, so its layout params can be cast.
     */
    private void setToolbarScrollFlags(final int scrollFlags) {
        final AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) findViewById(IdResources.toolbar).getLayoutParams();

        params.setScrollFlags(scrollFlags);
    }

    @Override
    public void showLoading() {
        // Expands the app bar with animation so the header is visible while loading.
        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(IdResources.app_bar);
        appBarLayout.setExpanded(true, true);
    }

    @Override
    public void hideLoading() {
        tabLayout.setVisibility(View.VISIBLE);
        // With the tabs shown, the toolbar scrolls away with the content and returns on any upward
        // scroll.
        setToolbarScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    @Override
    public void showEmptyState() {
        tabLayout.setVisibility(View.GONE);
        // Without SCROLL_FLAG_SCROLL the toolbar does not scroll away, so it stays in place while
        // the tabs are hidden.
        setToolbarScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    @Override
    protected String getErrorMessage(Throwable throwable, boolean pullToRefresh) {
        return this.tracker.toMessage(throwable);
    }


    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with ViewPump so views inflated in this activity go through its
        // context wrapper.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected CharSequence getEmptyText() {
        return getString(CouponStrings.offer_collections_empty);
    }

    @Override
    public CouponCategoriesPresenter getPresenter() {
        return presenter.getCategoriesPresenter();
    }

    @Override
    public CategoriesComponent get() {
        return presenter;
    }

    @Override
    public void showCategories(List<CouponCategory> categories) {
        // A deep link needs both pending ids. The adapter receives them so the matching page's
        // fragment opens that item, and currentPage moves to that category, or to page 0 when no
        // category matches.
        if (pendingCollectionId != null && pendingItemId != null) {
            pagerAdapter.setCategories(categories, pendingCollectionId, pendingItemId);
            final int indexOfCategory = pagerAdapter.indexOfCategory(pendingCollectionId);
            currentPage = indexOfCategory;
            pendingCollectionId = null;
            pendingItemId = null;
        } else {
            pagerAdapter.setCategories(categories, null, null);
        }

        // Links the tabs again after the adapter's data has changed, so the tab titles match the
        // new categories.
        tabLayout.setupWithViewPager(pager);
        // Selecting the page already shown would raise no page-selected event, so the listener is
        // called directly. This way the category view is tracked in both cases.
        if (pager.getCurrentItem() == currentPage) {
            pageChangeListener.onPageSelected(currentPage);
        } else {
            pager.setCurrentItem(currentPage);
        }
    }

    /**
     * The install flag is ignored; every call reloads categories through the presenter.
     */
    @Override
    public void refreshCategories(boolean install) {
        ((CouponCategoriesPresenter) getPresenterInstance()).loadCategories();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the component and injected fields are ready before the
        // base class's onCreate runs.
        initPresenter();
        super.onCreate(savedInstanceState);
        tabsPresenter.setup(CouponLayouts.activity_offer_collections);
        tabsPresenter.setupToolbar(IdResources.toolbar);

        initViews();
        // The listener reports each selected page's category id to the presenter, looking it up in
        // this adapter.
        pagerAdapter = new CouponCategoriesPagerAdapter(getFragmentManager(), settings);
        pageChangeListener = new PageChangeListener((CouponCategoriesPresenter) getPresenterInstance(), pagerAdapter);
        pager.setPageTransformer(false, new PagerTransformer());
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);
        pager.addOnPageChangeListener(pageChangeListener);

        // A fresh start invalidates the repository cache. On recreation only the page index is
        // restored. onStart loads the categories in both cases.
        if (savedInstanceState == null) {
            ((CouponCategoriesPresenter) getPresenterInstance()).refresh();
        } else {
            currentPage = savedInstanceState.getInt("bundle.current_page", 0);
        }

        // Deep-link ids are read only on a fresh start, so a recreated activity does not jump back
        // to the linked item.
        if (savedInstanceState == null && getIntent() != null && getIntent().getExtras() != null) {
            pendingCollectionId = getIntent().getExtras().getString("coll");
            pendingItemId = getIntent().getExtras().getString("item");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches the listener so the pager no longer calls into it after destruction.
        pager.removeOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the newest launch.
        setIntent(intent);

        ((CouponCategoriesPresenter) getPresenterInstance()).refresh();

        currentPage = 0;

        // The listener is removed around setCurrentItem, so this jump to the first page is not
        // tracked as a category view.
        if (pager.getCurrentItem() != currentPage) {
            pager.removeOnPageChangeListener(pageChangeListener);
            pager.setCurrentItem(currentPage);
            pager.addOnPageChangeListener(pageChangeListener);
        }

        if (started) {
            // Already started, so onStart will not load the categories again.
            refreshCategories(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer delegate gets the first chance to handle the menu item.
        return (tabsPresenter.onOptionsItemSelected(item) || super.onOptionsItemSelected(item));
    }

    @Override
    protected void onResume() {
        super.onResume();
        tabsPresenter.refresh();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // contentView is cast to ViewPager, matching the content view type the activity declares
        // to its base class.
        savedInstanceState.putInt("bundle.current_page", ((ViewPager) contentView).getCurrentItem());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads on every start, so returning to the screen reloads the categories. started is set
        // afterwards, so onNewIntent can tell whether onStart will still load.
        refreshCategories(false);
        started = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Keeps the visible page so the next showCategories returns to it.
        currentPage = ((ViewPager) contentView).getCurrentItem();
        started = false;
    }

    /**
     * Static and holding only the presenter and adapter, so it keeps no reference to the activity.
     */
    private static class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        private final CouponCategoriesPresenter presenter;
        private final CouponCategoriesPagerAdapter pagerAdapter;

        public PageChangeListener(CouponCategoriesPresenter presenter, CouponCategoriesPagerAdapter pagerAdapter) {
            this.presenter = presenter;
            this.pagerAdapter = pagerAdapter;
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The position must be inside the adapter's current category list.
            presenter.trackCategory(pagerAdapter.getCategoryId(position));
        }
    }
}
