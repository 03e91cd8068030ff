/*
 * Shows the coupons of one category as swipeable pages, one CouponDetailsFragment per coupon key,
 * and opens on the coupon id passed in the intent. A dependency component built from the intent's
 * category id injects this activity and supplies the presenter, which reloads the keys on every
 * resume and delivers them through setData. Two page listeners keep the page indicator in step and
 * report each selected page to the presenter. The activity also hosts the activation dialog and
 * forwards confirm, cancel and NFC intents to whichever fragment is current.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.resources.ThrowableMessageProvider;
import app.resources.ToastUtils;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponLayouts;
import no.dravanor.loyaltyapp.components.coupons.CouponStrings;
import no.dravanor.loyaltyapp.components.coupons.IdResources;
import no.dravanor.loyaltyapp.components.coupons.MenuResources;
import no.dravanor.loyaltyapp.components.coupons.di2.ComponentSupplier;
import no.dravanor.loyaltyapp.components.coupons.di2.CouponsComponentProvider;
import no.dravanor.loyaltyapp.components.coupons.di.component.CategoryDetailsComponent;
import no.dravanor.loyaltyapp.components.coupons.di.component.CategoryDetailsComponentImpl;
import no.dravanor.loyaltyapp.components.coupons.di.ActivityModule;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsModule2;

public class CategoryDetailsActivity extends com.hannesdorfmann.mosby3.mvp.lce.MvpLceActivity<ViewGroup, List<CouponKey>,
        CouponCategoryView, CategoryDetailsPresenter> implements CouponCategoryView,
        ActivationDialogFragment.ActivationListener, CouponDetailsView2, ComponentSupplier<CategoryDetailsComponent> {
    /**
     * The tag under which the activation dialog is shown and later found again; it is the dialog
     * class's simple name.
     */
    private static final String TAG = ActivationDialogFragment.class.getSimpleName();
    private static final String KEY_CURRENT_PAGE = "bundle.current_page";
    private static final String KEY_INITIAL_COUPON_VIEWED =
            "bundle.initial_coupon_viewed";
    private static final String EXTRA_CATEGORY_ID = "category_id";
    private static final String EXTRA_INITIAL_COUPON_ID = "initial_coupon_id";

    /**
     * Not assigned in this class; it is passed as the dialog's seconds whenever setLoading shows
     * the activation dialog.
     */
    Integer activationTime;

    ThrowableMessageProvider errorMapper;

    CouponConfig config;

    /**
     * The page to show once data arrives: restored from saved state, updated in onPause, and
     * replaced by the initial coupon's position on the first setData.
     */
    private int currentPage;

    private CouponPagerAdapter adapter;
    private DrawerDelegate menuHandler;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private PageIndicatorController pageIndicatorUpdater;
    private TextView pageIndicator;
    private Toolbar toolbar;
    /**
     * Despite its name this holds the dependency component, not the presenter; createPresenter
     * takes the presenter from it.
     */
    private CategoryDetailsComponent presenter;
    /**
     * Stays false until the first setData has jumped to the initial coupon, and is saved across
     * recreation so that jump happens only once.
     */
    private boolean initialCouponViewed;

    /**
     * Initializes view references.
     */
    private void initViews() {
        pager = (ViewPager) findViewById(IdResources.pager);
        pageIndicator = (TextView) findViewById(IdResources.page_indicator);
        toolbar = (Toolbar) findViewById(IdResources.toolbar);
        // Three outcomes: with sharing on and not in single-coupon mode, the toolbar becomes the
        // action bar so the share menu can show; with sharing off and not in single-coupon mode,
        // it is hidden; in single-coupon mode the drawer delegate sets it up in onCreate.
        if (config.isShareCoupon()) {
            if (!config.isOneCouponDetails()) {
                setSupportActionBar(toolbar);
            }
        } else {
            if (!config.isOneCouponDetails()) {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    public static Intent createIntent(Context context, String categoryId, String initialCouponId) {
        final Intent intent = new Intent(context, CategoryDetailsActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_INITIAL_COUPON_ID, initialCouponId);
        return intent;
    }

    private String getCategoryId() {
        return getIntent().getStringExtra(EXTRA_CATEGORY_ID);
    }

    private CouponDetailsFragment getCurrentFragment() {
        return ((CouponPagerAdapter)pager.getAdapter()).getCurrentFragment();
    }

    private String getInitialCouponId() {
        return getIntent().getStringExtra(EXTRA_INITIAL_COUPON_ID);
    }

    private int getInitialPosition() {
        // Falls back to 0 when no loaded key matches the id.
        return adapter.getPositionOf(getInitialCouponId());
    }

    private void initPresenter() {
        // The component is built only once per activity instance, but injection runs on every
        // call.
        if (this.presenter == null) {
            CategoryDetailsComponentImpl.CategoryDetailsComponentBuilder builder = CategoryDetailsComponentImpl.builder();
            builder.setCouponsComponent(CouponsComponentProvider.getCouponsComponent(getApplication()));
            builder.setCouponsComponentLegacy(new ActivityModule(this));
            builder.setDetailsScreenModule(new CouponsModule2(getCategoryId()));
            this.presenter = builder.build();
        }
        presenter.inject(this);
    }

    @Override
    public void showEmptyState() {
        ToastUtils.showToastById(getApplicationContext(), CouponStrings.offer_collections_empty, 0);
        finish();
    }

    @Override
    public void onActivationConfirmed() {
        final CouponDetailsFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.resumeActivation();
        }
    }

    @Override
    public void showError() {
        final DialogFragment fragment = (DialogFragment) getFragmentManager().findFragmentByTag(TAG);
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The tag check keeps a second dialog from stacking on one already shown; isLoading is
        // passed on as the dialog's webview flag.
        if (getFragmentManager().findFragmentByTag(TAG) == null) {
            ActivationDialogFragment.newInstance(activationTime, isLoading).show(getFragmentManager(), TAG);
        }
    }

    @Override
    public void onActivationCancelled() {
        final CouponDetailsFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.stopActivation();
        }
    }

    @Override
    protected String getErrorMessage(final Throwable error, final boolean pullToRefresh) {
        return errorMapper.toMessage(error);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that inflation of this activity's views goes
        // through it.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public CategoryDetailsPresenter createPresenter() {
        // The Mosby base asks for the presenter during its own onCreate, so onCreate builds the
        // component before calling super.onCreate.
        return presenter.getCategoryDetailsPresenter();
    }

    @Override
    public CategoryDetailsComponent get() {
        return presenter;
    }

    @Override
    public void setData(List<CouponKey> categories) {
        adapter.setCategories(categories);
        pageIndicatorUpdater.setPageCount(adapter.getCount());

        if(!initialCouponViewed) {
            initialCouponViewed = true;
            // Only the first load jumps to the initial coupon, so a coupon at index 3 makes
            // currentPage 3; later loads, including the one after each resume, keep the page the
            // user was on.
            currentPage = getInitialPosition();
        }

        // Ensure that the state is sent to the view pager.
        if(pager.getCurrentItem() == currentPage) {
            // setCurrentItem does not fire onPageSelected when the item is unchanged, so the
            // listener is called by hand; otherwise a page already showing, such as index 0 on a
            // fresh pager, would never be tracked.
            pageChangeListener.onPageSelected(currentPage);
        } else {
            pager.setCurrentItem(currentPage, false);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored; each call asks the presenter to load the coupons again.
        getPresenter().loadCoupons();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        initPresenter();
        super.onCreate(savedInstanceState);

        menuHandler = config.mainNavigationActivityDelegateFactory().createDelegate(this);
        // In single-coupon mode the drawer delegate inflates the layout and the toolbar; otherwise
        // the layout is set directly.
        if(config.isOneCouponDetails()) {
            menuHandler.setup(CouponLayouts.activity_category_details);
            menuHandler.setupToolbar(IdResources.toolbar);
        } else {
            setContentView(CouponLayouts.activity_category_details);
        }


        initViews();

        this.adapter = new CouponPagerAdapter(getFragmentManager());
        pager.setAdapter(adapter);

        pageIndicatorUpdater = new PageIndicatorController(pageIndicator);
        pager.addOnPageChangeListener(pageIndicatorUpdater);

        pageChangeListener = new PageSelectedListener(getPresenter(), adapter);
        pager.addOnPageChangeListener(pageChangeListener);


        // Saved values take precedence; a fresh start begins at page 0 with the jump to the
        // initial coupon still pending.
        if (savedInstanceState != null) {
            initialCouponViewed = savedInstanceState.getBoolean(KEY_INITIAL_COUPON_VIEWED, false);
            currentPage = savedInstanceState.getInt(KEY_CURRENT_PAGE, 0);
        } else {

            // Ensures that the initial coupon is viewed once data is loaded.
            currentPage = 0;
            initialCouponViewed = false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (config.isShareCoupon()) {
            getMenuInflater().inflate(MenuResources.menu_details, menu);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listeners are removed and the indicator animation is cancelled so the pager stops
        // calling into them after destruction.
        pager.removeOnPageChangeListener(pageIndicatorUpdater);
        pager.removeOnPageChangeListener(pageChangeListener);
        pageIndicatorUpdater.cancelAnimation();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Ignored if no fragment is current yet.
        final CouponDetailsFragment fragment = getCurrentFragment();
        if (fragment != null) {
            // Only the page in view receives the NFC intent; other pages the adapter holds never
            // see it.
            fragment.handleNfcIntent(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return menuHandler.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Remembered so that the setData triggered by the reload in onResume returns to this page.
        this.currentPage = pager.getCurrentItem();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(config.isOneCouponDetails()) {
            menuHandler.refresh();
        }
        loadData(false);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_INITIAL_COUPON_VIEWED, initialCouponViewed);
        // Stores the pager's current item, which onCreate reads back into currentPage.
        outState.putInt(KEY_CURRENT_PAGE, pager.getCurrentItem());
    }

    private static class PageSelectedListener extends ViewPager.SimpleOnPageChangeListener {

        private final CategoryDetailsPresenter view;
        private final CouponPagerAdapter adapter;


        public PageSelectedListener(CategoryDetailsPresenter view, CouponPagerAdapter adapter) {
            this.view = view;
            this.adapter = adapter;
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // getCategoryId returns the id of the key at that position, and that id is what the
            // presenter tracks.
            view.trackCouponView(adapter.getCategoryId(position));
        }
    }
}
