/*
 * Rewards program screen. Dagger injects a RewardsNavigator presenter and a DrawerDelegate, then
 * the presenter drives the screen through the RewardsView callbacks while the dialog listener
 * callbacks report back to it. onCreate must build the component before super.onCreate and create
 * the pager adapter before setupViews. onResume requests a data refresh and onDestroy detaches the
 * presenter. A pager with three pages (overview 0, shop 1, activities 2) is switched by bottom
 * navigation, alongside a slide-up panel and an info view that Back closes first. Several
 * RewardsView callbacks do something other than their names suggest, such as showing toasts or
 * dialogs or finishing the activity.
 */
package no.dravanor.loyaltyapp.components.rewards;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.resources.ToastUtils;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByTypeRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardAchievementInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.injection2.RewardsComponentHolder;
import no.dravanor.loyaltyapp.components.rewards.injection.DaggerRewardsComponent2;
import no.dravanor.loyaltyapp.components.rewards.injection.RewardsComponent2;
import no.dravanor.loyaltyapp.components.rewards.injection.module.RewardsActivityModule;
import no.dravanor.loyaltyapp.components.rewards.screens.MaximumLevelDialog;
import no.dravanor.loyaltyapp.components.rewards.screens.MaximumPointsDialog;
import no.dravanor.loyaltyapp.components.rewards.screens.NewLevelDialog;
import no.dravanor.loyaltyapp.components.rewards.screens.OptOutConfirmDialog;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsNavigator;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsPagerAdapter;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsView;
import no.dravanor.loyaltyapp.components.rewards.overview.OverviewAdapter;
import no.dravanor.loyaltyapp.components.rewards.tools.DisabledSwipeViewPager;
import no.dravanor.loyaltyapp.components.rewards.tools.RewardDialogs;
import no.dravanor.loyaltyapp.components.rewards.tools.customViews.RewardsInfoView;
import no.dravanor.loyaltyapp.components.rewards.tools.customViews.RewardsTermsAcceptanceView;

public final class RewardsActivity extends AppCompatActivity implements RewardsView, OptOutConfirmDialog.RewardsStatusListener, NewLevelDialog.OnSeeShopListener, MaximumPointsDialog.OnSeeShopListener, MaximumLevelDialog.OnSeeShopListener {
    /**
     * Expected to be set by injectRewardsActivity in setupComponent. Each read checks for null and
     * throws an uninitialized-property error if injection has not run.
     */
    public DrawerDelegate navigationDelegate;
    /**
     * Built in onCreate from the support fragment manager; setupViews throws if it is still null.
     */
    public RewardsPagerAdapter adapter;
    /**
     * Null until setupViews builds the panel, so every reader checks for null first.
     */
    private com.mancj.slideup.SlideUp bottomSheetBehavior;
    public RewardsComponent2 component;
    /**
     * True only until the first onResume has passed it to the presenter.
     */
    private boolean isFirstResume = true;
    public RewardsNavigator presenter;
    /**
     * Created lazily, maps a view id to the view found for it.
     */
    private HashMap viewCache;

    @Override
    public void hideAchievements() {
        // Shows the session-expired text as a toast; no view is hidden.
        ToastUtils.showToastById(this, RewardsActivityStrings.rewards_session_expired, 1);
    }

    @Override
    public void onCancel() {
        RewardsNavigator rewardsNavigator = this.presenter;
        if (rewardsNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Tells the presenter the onboarding was dismissed.
        rewardsNavigator.onOnboardingDismissed();
    }

    @Override
    public void showLoading() {
        // Shows the opt-out error text as a toast.
        ToastUtils.showToastById(this, RewardsActivityStrings.rewards_opt_out_error, 1);
    }

    public View findViewCached(int i2) {
        // Each id is looked up with findViewById once, then served from the map. For example, the
        // first call for rewardsViewPager searches the hierarchy and later calls reuse it. A null
        // result is stored too, but because get then returns null, the search is repeated on the
        // next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            view = findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    public final RewardsNavigator getPresenter() {
        RewardsNavigator rewardsNavigator = this.presenter;
        if (rewardsNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return rewardsNavigator;
    }

    /**
     * Wires the listeners, the pager, the slide-up panel and the tile grid. It needs adapter
     * already set and the layout in place, so onCreate calls it last.
     */
    private final void setupViews() {
        // Swallows clicks so they don't reach the views below the overlay
        findViewCached(RewardsIds.rewardsBottomNavigationOverlay).setOnClickListener(view -> {
        });
        ((RewardsInfoView) findViewCached(RewardsIds.rewardsInfoView)).setOptOutListener(() -> {
            // The info view's opt-out callback reports onInfoClicked to the presenter.
            getPresenter().onInfoClicked();
            return Unit.INSTANCE;
        });
        ((RewardsTermsAcceptanceView) findViewCached(RewardsIds.rewardsTermsAcceptanceView)).setListeners(() -> {
            getPresenter().joinProgram();
            return Unit.INSTANCE;
        }, () -> {
            getPresenter().finishSetup();
            return Unit.INSTANCE;
        });
        ((LinearLayout) findViewCached(RewardsIds.rewardsErrorView)).setOnClickListener(view -> getPresenter().onDataRefresh(true));
        DisabledSwipeViewPager disabledSwipeViewPager = (DisabledSwipeViewPager) findViewCached(RewardsIds.rewardsViewPager);
        Intrinsics.checkExpressionValueIsNotNull(disabledSwipeViewPager, "rewardsViewPager");
        RewardsPagerAdapter rewardsPagerAdapter = this.adapter;
        if (rewardsPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        disabledSwipeViewPager.setAdapter(rewardsPagerAdapter);
        DisabledSwipeViewPager disabledSwipeViewPager2 = (DisabledSwipeViewPager) findViewCached(RewardsIds.rewardsViewPager);
        Intrinsics.checkExpressionValueIsNotNull(disabledSwipeViewPager2, "rewardsViewPager");
        // With a limit of 2 pages on each side, all three pages stay created whichever one is
        // shown.
        disabledSwipeViewPager2.setOffscreenPageLimit(2);
        ((BottomNavigationView) findViewCached(RewardsIds.rewardsBottomNavigation)).setOnNavigationItemSelectedListener(item -> {
            Intrinsics.checkParameterIsNotNull(item, "it");
            com.mancj.slideup.SlideUp behavior = getBottomSheetBehavior();
            if (behavior != null) {
                // Any open slide-up panel closes before the page changes.
                behavior.hide();
            }
            int itemId = item.getItemId();
            if (itemId == RewardsIds.action_overview) {
                DisabledSwipeViewPager pager = (DisabledSwipeViewPager) findViewCached(RewardsIds.rewardsViewPager);
                Intrinsics.checkExpressionValueIsNotNull(pager, "rewardsViewPager");
                pager.setCurrentItem(0);
                // Only the overview tab reports a screen view to the presenter.
                getPresenter().trackScreenView();
            } else if (itemId == RewardsIds.action_shop) {
                DisabledSwipeViewPager pager = (DisabledSwipeViewPager) findViewCached(RewardsIds.rewardsViewPager);
                Intrinsics.checkExpressionValueIsNotNull(pager, "rewardsViewPager");
                pager.setCurrentItem(1);
            } else {
                if (itemId != RewardsIds.action_activities) {
                    // Any menu id not handled above throws, so a new bottom menu item needs its
                    // own branch here.
                    throw new IllegalStateException("Item with id: " + item.getItemId() + " not handled properly");
                }
                DisabledSwipeViewPager pager = (DisabledSwipeViewPager) findViewCached(RewardsIds.rewardsViewPager);
                Intrinsics.checkExpressionValueIsNotNull(pager, "rewardsViewPager");
                pager.setCurrentItem(2);
            }
            // Returning true marks the tapped item as selected.
            return true;
        });
        com.mancj.slideup.SlideUpBuilder slideBuilder = new com.mancj.slideup.SlideUpBuilder((LinearLayout) findViewCached(RewardsIds.slideView));
        slideBuilder.withStartState(com.mancj.slideup.SlideUp.State.HIDDEN);
        // 80 is the value of Android's Gravity.BOTTOM, so the panel slides from the bottom edge.
        // It starts hidden and, with gestures off, moves only through show and hide calls.
        slideBuilder.withStartGravity(80);
        slideBuilder.withGesturesEnabled(false);
        slideBuilder.withInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        this.bottomSheetBehavior = slideBuilder.build();
        // The tile list lays out three items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        RecyclerView recyclerView = (RecyclerView) findViewCached(RewardsIds.rewardsTilesDescription);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rewardsTilesDescription");
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    private final void setupComponent() {
        // Dependencies come from the application-wide RewardsComponentHolder, and the module is
        // given this activity.
        DaggerRewardsComponent2.Builder builder = DaggerRewardsComponent2.builder();
        RewardsComponentHolder rewardsComponentHolder = RewardsComponentHolder.INSTANCE;
        Application application = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "application");
        builder.setDependencies(rewardsComponentHolder.getComponent(application));
        builder.setRewardsModule(new RewardsActivityModule(this));
        RewardsComponent2 build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "DaggerRewardsComponent.b…\n                .build()");
        this.component = build;
        if (build == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        // Fills the injected fields; no presenter or navigationDelegate read may happen before
        // this.
        build.injectRewardsActivity(this);
    }

    @Override
    public void showError() {
        // Hides the info view (8 is View.GONE) rather than showing an error view.
        LinearLayout linearLayout = (RewardsInfoView) findViewCached(RewardsIds.rewardsInfoView);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "rewardsInfoView");
        linearLayout.setVisibility(8);
    }

    @Override
    public void showInfoDialog() {
        // Opens the maximum-points dialog.
        RewardDialogs.INSTANCE.showMaximumPointsReached(this);
    }

    public void hideContent() {
        // Opens the opt-out confirmation dialog.
        RewardDialogs.INSTANCE.showOptOutConfirm(this);
    }

    @Override
    public void hideRewards() {
        // Shows the cannot-join text as a toast.
        ToastUtils.showToastById(this, RewardsActivityStrings.rewards_cannot_join, 1);
    }

    @Override
    public void onSeeShopClicked() {
        // Switches to the shop tab.
        showShopTab();
    }

    @Override
    public void showRewards() {
        // Closes the activity.
        finish();
    }

    @Override
    public void onConfirm() {
        RewardsNavigator rewardsNavigator = this.presenter;
        if (rewardsNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Asks the presenter to leave the program.
        rewardsNavigator.leaveProgram();
    }

    @Override
    public void showInfoWindow(boolean z) {
        ((RewardsInfoView) findViewCached(RewardsIds.rewardsInfoView)).show(z);
    }

    /**
     * May return null before setupViews has run.
     */
    public final com.mancj.slideup.SlideUp getBottomSheetBehavior() {
        return this.bottomSheetBehavior;
    }

    public final void hideBottomNavigationOverlay() {
        View findViewCached = findViewCached(RewardsIds.rewardsBottomNavigationOverlay);
        Intrinsics.checkExpressionValueIsNotNull(findViewCached, "rewardsBottomNavigationOverlay");
        // Removes the click-swallowing overlay (View.GONE).
        findViewCached.setVisibility(8);
    }

    public final void refreshAchievements() {
        RewardsNavigator rewardsNavigator = this.presenter;
        if (rewardsNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Asks the presenter for a status check with an argument of 0.
        rewardsNavigator.checkStatus(0L);
    }

    public void setInterfaceEnabled(boolean z) {
        // Opens the level-reached dialog and passes the flag on to it.
        RewardDialogs.INSTANCE.showLevelReached(this, z);
    }

    public final void showActivitiesTab() {
        RewardsNavigator rewardsNavigator = this.presenter;
        if (rewardsNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Notifies the presenter first. setSelectedItemId then acts like a tap and runs the
        // navigation listener, which also hides the panel. The page is then set to 2 directly.
        rewardsNavigator.notifyAchievementsChanged();
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewCached(RewardsIds.rewardsBottomNavigation);
        Intrinsics.checkExpressionValueIsNotNull(bottomNavigationView, "rewardsBottomNavigation");
        bottomNavigationView.setSelectedItemId(RewardsIds.action_activities);
        DisabledSwipeViewPager disabledSwipeViewPager = (DisabledSwipeViewPager) findViewCached(RewardsIds.rewardsViewPager);
        Intrinsics.checkExpressionValueIsNotNull(disabledSwipeViewPager, "rewardsViewPager");
        disabledSwipeViewPager.setCurrentItem(2);
    }

    public final void showBottomNavigationOverlay() {
        View findViewCached = findViewCached(RewardsIds.rewardsBottomNavigationOverlay);
        Intrinsics.checkExpressionValueIsNotNull(findViewCached, "rewardsBottomNavigationOverlay");
        // Shows the overlay (0 is View.VISIBLE).
        findViewCached.setVisibility(0);
    }

    public final void showShopTab() {
        RewardsNavigator rewardsNavigator = this.presenter;
        if (rewardsNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Same order as showActivitiesTab, but for the shop item and page 1.
        rewardsNavigator.notifyRewardsChanged();
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewCached(RewardsIds.rewardsBottomNavigation);
        Intrinsics.checkExpressionValueIsNotNull(bottomNavigationView, "rewardsBottomNavigation");
        bottomNavigationView.setSelectedItemId(RewardsIds.action_shop);
        DisabledSwipeViewPager disabledSwipeViewPager = (DisabledSwipeViewPager) findViewCached(RewardsIds.rewardsViewPager);
        Intrinsics.checkExpressionValueIsNotNull(disabledSwipeViewPager, "rewardsViewPager");
        disabledSwipeViewPager.setCurrentItem(1);
    }

    public final void collapseSlide() {
        RewardsNavigator rewardsNavigator = this.presenter;
        if (rewardsNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Refreshes status through the presenter, then shows the slide-up panel; nothing is
        // collapsed here.
        rewardsNavigator.refreshStatus();
        com.mancj.slideup.SlideUp behavior = this.bottomSheetBehavior;
        if (behavior != null) {
            behavior.show();
        }
    }

    @Override
    public void showAchievements(List<AchievementByTypeRRO> list, List<RewardAchievementInfoRRO> list2) {
        Intrinsics.checkParameterIsNotNull(list, "achievementsByType");
        Intrinsics.checkParameterIsNotNull(list2, "achievementsInfo");
        RecyclerView recyclerView = (RecyclerView) findViewCached(RewardsIds.rewardsTilesDescription);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rewardsTilesDescription");
        // Each call installs a new OverviewAdapter, replacing the previous adapter and its data.
        recyclerView.setAdapter(new OverviewAdapter(list, list2));
    }

    @Override
    public void showPurchasedReward(RewardsTermsState rewardsTermsState) {
        Intrinsics.checkParameterIsNotNull(rewardsTermsState, "view");
        boolean z = true;
        int i2 = 0;
        // Content stays visible for CONTENT and TERMS_ACCEPTANCE. The terms, loading and error
        // views each show only for their own state. For example, TERMS_ACCEPTANCE shows content
        // and terms and hides loading and error. A state other than these four hides all four
        // views.
        int i3 = rewardsTermsState == RewardsTermsState.CONTENT || rewardsTermsState == RewardsTermsState.TERMS_ACCEPTANCE ? 0 : 8;
        RelativeLayout relativeLayout = (RelativeLayout) findViewCached(RewardsIds.rewardsContentView);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "rewardsContentView");
        relativeLayout.setVisibility(i3);
        LinearLayout linearLayout = (RewardsTermsAcceptanceView) findViewCached(RewardsIds.rewardsTermsAcceptanceView);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "rewardsTermsAcceptanceView");
        linearLayout.setVisibility(rewardsTermsState == RewardsTermsState.TERMS_ACCEPTANCE ? 0 : 8);
        LinearLayout linearLayout2 = (LinearLayout) findViewCached(RewardsIds.rewardsLoadingView);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "rewardsLoadingView");
        linearLayout2.setVisibility(rewardsTermsState == RewardsTermsState.LOADING ? 0 : 8);
        LinearLayout linearLayout3 = (LinearLayout) findViewCached(RewardsIds.rewardsErrorView);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout3, "rewardsErrorView");
        if (rewardsTermsState != RewardsTermsState.ERROR) {
            z = false;
        }
        if (!z) {
            i2 = 8;
        }
        linearLayout3.setVisibility(i2);
    }

    @Override
    protected void attachBaseContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "newBase");
        // Wraps the base context with ViewPump so layout inflation for this activity passes
        // through its interceptors.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible slide-up panel, then a visible info view, and only otherwise
        // runs the default handling.
        if (this.bottomSheetBehavior != null) {
            com.mancj.slideup.SlideUp behavior = this.bottomSheetBehavior;
            if (behavior != null) {
                if (behavior.isVisible()) {
                    com.mancj.slideup.SlideUp behavior2 = this.bottomSheetBehavior;
                    if (behavior2 != null) {
                        behavior2.hide();
                        return;
                    }
                    return;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        LinearLayout linearLayout = (RewardsInfoView) findViewCached(RewardsIds.rewardsInfoView);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "rewardsInfoView");
        if (linearLayout.getVisibility() == 0) {
            ((RewardsInfoView) findViewCached(RewardsIds.rewardsInfoView)).hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate, so the injected fields exist before the base class
        // restores any saved state.
        setupComponent();
        super.onCreate(bundle);
        RewardsNavigator rewardsNavigator = this.presenter;
        if (rewardsNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // The presenter gets this view before any views are wired or refreshed.
        rewardsNavigator.attach(this);
        DrawerDelegate drawerDelegate = this.navigationDelegate;
        if (drawerDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
            throw null;
        }
        // Gives the delegate this activity's layout id before setupViews looks up views in that
        // layout.
        drawerDelegate.setup(LayoutIds.activity_rewards);
        DrawerDelegate drawerDelegate2 = this.navigationDelegate;
        if (drawerDelegate2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
            throw null;
        }
        drawerDelegate2.setupToolbar(RewardsIds.toolbar);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        // Must be assigned before setupViews, which passes it to the pager.
        this.adapter = new RewardsPagerAdapter(fragmentManager);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        RewardsNavigator rewardsNavigator = this.presenter;
        if (rewardsNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Detaches before the base class tears down, so the presenter stops calling back into a
        // destroyed activity.
        rewardsNavigator.detach();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        DrawerDelegate drawerDelegate = this.navigationDelegate;
        if (drawerDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
            throw null;
        }
        // The drawer delegate gets the first chance at the item; the base class handles it only if
        // the delegate returns false.
        return drawerDelegate.onOptionsItemSelected(menuItem) || super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RewardsNavigator rewardsNavigator = this.presenter;
        if (rewardsNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // The first onResume passes true and every later one passes false. For example, returning
        // from another screen calls onDataRefresh(false).
        rewardsNavigator.onDataRefresh(this.isFirstResume);
        this.isFirstResume = false;
    }
}
