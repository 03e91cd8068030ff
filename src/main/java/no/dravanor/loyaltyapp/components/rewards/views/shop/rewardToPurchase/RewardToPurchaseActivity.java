/*
 * Displays one shop reward and runs its purchase through a presenter: the buy button calls
 * requestPurchase, the presenter answers with showPurchaseConfirmation, the dialog's choice comes
 * back through onPurchaseConfirmed or onPurchaseCancelled, and the outcome arrives as one of the
 * show callbacks. Injection happens before super.onCreate, the view is attached before the
 * presenter gets the reward, and it is detached in onDestroy. A successful purchase sets
 * RESULT_PURCHASED, and the see-rewards answer closes the screen.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.ToastUtils;
import h.a.a.a.b.a.navigation.DrawerDelegate;

import no.dravanor.loyaltyapp.components.rewards.LayoutIds;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivityStrings;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsIds;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.injection.DaggerRewardsComponent2;
import no.dravanor.loyaltyapp.components.rewards.injection.module.RewardsActivityModule;
import no.dravanor.loyaltyapp.components.rewards.injection2.RewardsComponentHolder;
import no.dravanor.loyaltyapp.components.rewards.tools.RewardDialogs;
import no.dravanor.loyaltyapp.components.rewards.tools.views.ViewExtensionsKt;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardViewState;

/**
 * Shows a reward of the shop with its price and buys it with the member's points once confirmed;
 * the reward, the balance and the member level come in the intent from the shop.
 */
public final class RewardToPurchaseActivity extends AppCompatActivity implements RewardPurchaseView,
        PurchaseDialogFragment.PurchaseConfirmListener, RewardPurchasedDialog.SeeRewardsListener {
    /** The result the shop reloads on after a purchase. */
    public static final int RESULT_PURCHASED = 101;

    /**
     * Public and non-final because the members injector assigns these fields directly during
     * onCreate.
     */
    public DrawerDelegate navigationDelegate;
    public RewardsConfig config;
    public RewardPurchasePresenter presenter;
    /**
     * Held so the confirmation and onSaveInstanceState can use it after onCreate.
     */
    private RewardRRO reward;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so navigationDelegate and presenter are set before super.onCreate
        // and the steps below use them.
        DaggerRewardsComponent2.builder()
                .setDependencies(RewardsComponentHolder.INSTANCE.getComponent(getApplication()))
                .setRewardsModule(new RewardsActivityModule(this))
                .build()
                .injectRewardToPurchaseActivity(this);
        super.onCreate(savedInstanceState);
        // Inflates the layout through the delegate; the findViewById calls below need this to run
        // first.
        navigationDelegate.setup(LayoutIds.activity_reward_to_purchase);
        navigationDelegate.setupToolbar(RewardsIds.toolbar);
        findViewById(RewardsIds.rewardToPurchaseBuyButton).setOnClickListener(view -> presenter.requestPurchase());
        // Attached before setReward so any state the presenter pushes in reply reaches this view.
        presenter.attachView(this);
        // A recreated activity reads its saved bundle; on first start the intent must carry
        // extras, or source is null.
        Bundle source = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        reward = source.getParcelable("REWARD_TO_PURCHASE");
        // A missing BALANCE or LEVEL reads as 0.
        presenter.setReward(reward, source.getInt("BALANCE"), source.getInt("LEVEL"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("REWARD_TO_PURCHASE", reward);
        // Balance and level are copied from the intent extras again, 0 when absent.
        outState.putInt("BALANCE", getIntent().getIntExtra("BALANCE", 0));
        outState.putInt("LEVEL", getIntent().getIntExtra("LEVEL", 0));
    }

    @Override
    protected void onDestroy() {
        presenter.clearView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delegate handles items such as the toolbar's home button first; anything it declines
        // goes to the default handling.
        return navigationDelegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void updatePurchaseState(RewardRRO reward, boolean canPurchase) {
        // The price line is always set, e.g. a price of 250 shows as 250p, and the buy button is
        // enabled only when the presenter allows the purchase.
        ViewExtensionsKt.setTextOrHide((TextView) findViewById(RewardsIds.rewardToPurchaseName), reward.getName());
        ViewExtensionsKt.setTextOrHide((TextView) findViewById(RewardsIds.rewardToPurchaseDescription), reward.getDescription());
        ((TextView) findViewById(RewardsIds.rewardToPurchasePrice)).setText(reward.getPrice() + "p");
        findViewById(RewardsIds.rewardToPurchaseBuyButton).setEnabled(canPurchase);
    }

    @Override
    public void setViewState(PurchasedRewardViewState viewState) {
        ((ProgressBar) findViewById(RewardsIds.rewardToPurchaseLoadingView))
                .setVisibility(viewState == PurchasedRewardViewState.LOADING ? View.VISIBLE : View.GONE);
        // Only LOADING shows the spinner; the button then becomes INVISIBLE rather than GONE, so
        // it keeps its space in the layout.
        findViewById(RewardsIds.rewardToPurchaseBuyButton).setVisibility(viewState == PurchasedRewardViewState.LOADING ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showPurchaseConfirmation() {
        RewardDialogs.INSTANCE.showPurchaseRewardConfirm(this, reward.getPrice(), reward.getName());
    }

    @Override
    public void onPurchaseConfirmed() {
        presenter.purchaseReward();
    }

    @Override
    public void onPurchaseCancelled() {
        // Nothing is bought; only the cancellation is passed on.
        presenter.trackPurchaseCancelled();
    }

    @Override
    public void showPurchaseSuccess() {
        // The result is set first so the shop gets RESULT_PURCHASED however the screen closes
        // afterwards, and the disabled button blocks a second purchase.
        setResult(RESULT_PURCHASED);
        findViewById(RewardsIds.rewardToPurchaseBuyButton).setEnabled(false);
        RewardDialogs.INSTANCE.showRewardPurchased(this);
    }

    @Override
    public void onSeeRewardsClicked() {
        finish();
    }

    @Override
    public void showPurchaseError() {
        ToastUtils.showToastById(this, RewardsActivityStrings.rewards_purchase_error, 1);
    }

    @Override
    public void showNotEnoughPoints() {
        ToastUtils.showToastById(this, RewardsActivityStrings.rewards_not_enough_points, 1);
    }

    @Override
    public void showLimitExceeded() {
        ToastUtils.showToastById(this, RewardsActivityStrings.rewards_limit_exceeded, 1);
    }

    @Override
    public void showMemberLevelTooLow() {
        ToastUtils.showToastById(this, RewardsActivityStrings.rewards_level_too_low, 1);
    }

    @Override
    public void showLogin() {
        // An expired session is only reported and the screen closed; no login screen is started
        // here.
        ToastUtils.showToastById(this, RewardsActivityStrings.rewards_session_expired, 1);
        finish();
    }
}
