/*
 * Shows one purchased reward and lets the user start using it, acting as the view side of
 * PurchasedRewardPresenter. onCreate injects the presenter and drawer delegate and sets up the
 * layout and toolbar. It then attaches itself to the presenter and, on a fresh start, passes the
 * reward from the intent extras to setReward, which calls back into showReward. Taps on the use
 * area and answers in the confirm dialog go to the presenter. The presenter answers through the
 * PurchasedRewardView methods to switch between loading and content, refresh progress and limits,
 * or show toasts. The reward is also kept in currentReward so it can be saved to and restored from
 * the instance bundle under PURCHASED_REWARD, and onDestroy detaches the presenter.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;

import app.resources.ToastUtils;
import h.a.a.a.b.a.navigation.DrawerDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.rewards.LayoutIds;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivityStrings;
import no.dravanor.loyaltyapp.components.rewards.RewardsDrawables;
import no.dravanor.loyaltyapp.components.rewards.RewardsIds;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.injection2.RewardsComponentHolder;
import no.dravanor.loyaltyapp.components.rewards.injection.DaggerRewardsComponent2;
import no.dravanor.loyaltyapp.components.rewards.injection.RewardsComponent2;
import no.dravanor.loyaltyapp.components.rewards.injection.module.RewardsActivityModule;
import no.dravanor.loyaltyapp.components.rewards.tools.customViews.RewardProgressView;
import no.dravanor.loyaltyapp.components.rewards.tools.views.DimensionUtils;
import no.dravanor.loyaltyapp.components.rewards.tools.views.RewardChecks;
import no.dravanor.loyaltyapp.components.rewards.tools.views.SlideViewHelper;
import no.dravanor.loyaltyapp.components.rewards.tools.views.ViewExtensionsKt;

/**
 * Activity showing a purchased reward, with a slide element for using it.
 */
public final class PurchasedRewardActivity extends AppCompatActivity implements PurchasedRewardView {
    /**
     * Set by injection before super.onCreate; onCreate and onOptionsItemSelected throw an
     * uninitialized-property exception if it is still null.
     */
    public DrawerDelegate navigationDelegate;
    /**
     * Injected presenter; listeners reach it through getPresenter, which throws instead of
     * returning null.
     */
    public PurchasedRewardPresenter presenter;
    /**
     * Reward shown by this screen, taken from the intent on a fresh start or from the saved bundle
     * on recreation; saving state while it is null throws.
     */
    private PurchasedRewardRRO currentReward;
    /**
     * Component built in injectDependencies and kept after it has injected this activity.
     */
    public RewardsComponent2 component;
    /**
     * Null until the first showReward call, and rebuilt on every later call; this is why the
     * scan-cancel listener checks it before hiding.
     */
    private SlideUp slideController;

    /**
     * Created lazily; maps a view id to the view found for it, filled only by findViewCached.
     */
    private HashMap viewCache;

    /**
     * Returns null until showReward has built the slide panel.
     */
    public final SlideUp getSlideController() {
        return this.slideController;
    }

    /**
     * Builds the rewards component from the application-wide component that RewardsComponentHolder
     * returns, plus a module bound to this activity. It then injects navigationDelegate and
     * presenter into this instance, so it must run before either field is read.
     */
    private void injectDependencies() {
        DaggerRewardsComponent2.Builder builder = DaggerRewardsComponent2.builder();
        RewardsComponentHolder holder = RewardsComponentHolder.INSTANCE;
        Application application = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "application");
        builder.setDependencies(holder.getComponent(application));
        builder.setRewardsModule(new RewardsActivityModule(this));
        RewardsComponent2 component = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(component, "DaggerRewardsComponent.b\u2026\n                .build()");
        this.component = component;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
        }

        component.injectPurchasedRewardActivity(this);
    }

    /**
     * Called by the presenter when a use request is made for a reward that fails
     * RewardChecks.isValid.
     */
    @Override
    public void showAlreadyInUseError() {
        ToastUtils.showToastById(this, RewardsActivityStrings.rewards_reward_already_in_use, 0);
    }

    /**
     * Opens a yes/no alert with a fixed title and the formatted activation time as the message.
     * Yes forwards to presenter.performUse, and no forwards to presenter.onCancelUseRequested. The
     * activation time is the one the presenter reads from its repository.
     */
    @Override
    public void showUseConfirmDialog(final int activationTime) {
        org.jetbrains.anko.AndroidDialogsKt.alert(this, DimensionUtils.formatActivationTime(activationTime, this), getString(RewardsActivityStrings.rewards_activation_dialog_title), new Function1<org.jetbrains.anko.AlertBuilder<? extends DialogInterface>, Unit>() {
            // Adds both buttons to the builder that the alert passes in; invoke below is the
            // function entry point and only delegates here.
            public final void buildDialog(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.positiveButton(android.R.string.yes, new ConfirmUseListener());
                receiver.negativeButton(android.R.string.no, new CancelUseListener());
            }

            @Override
            public Unit invoke(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> builder) {
                buildDialog(builder);
                return Unit.INSTANCE;
            }

            final class ConfirmUseListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
                ConfirmUseListener() {
                    super(1);
                }

                @Override
                public Unit invoke(DialogInterface dialogInterface) {
                    onConfirm(dialogInterface);
                    return Unit.INSTANCE;
                }

                /**
                 * Starts the real use call; the presenter switches to LOADING and contacts the use
                 * interactor.
                 */
                public final void onConfirm(DialogInterface it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    PurchasedRewardActivity.this.getPresenter().performUse();
                }
            }

            final class CancelUseListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
                CancelUseListener() {
                    super(1);
                }

                @Override
                public Unit invoke(DialogInterface dialogInterface) {
                    onCancel(dialogInterface);
                    return Unit.INSTANCE;
                }

                /**
                 * Only reports the refusal to the presenter, which records it with its tracker
                 * keyed by the reward id.
                 */
                public final void onCancel(DialogInterface it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    PurchasedRewardActivity.this.getPresenter().onCancelUseRequested();
                }
            }
        }).show();
    }

    /**
     * Looks up a view once and reuses it afterwards. For example, the first call with
     * purchasedRewardImage runs findViewById and stores the result, and later calls return the
     * stored view. A null result is stored as well, but because a null lookup counts as a miss,
     * the next call searches again.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Returns the injected presenter or throws an uninitialized-property exception; the helper
     * always throws, so the trailing throw is never reached.
     */
    public final PurchasedRewardPresenter getPresenter() {
        PurchasedRewardPresenter current = this.presenter;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Exactly one of the two views is visible: CONTENT shows the text and removes the spinner, and
     * LOADING does the opposite. GONE also takes the hidden view out of the layout.
     */
    @Override
    public void showViewState(PurchasedRewardViewState viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        TextView purchasedRewardText = (TextView) findViewCached(RewardsIds.purchasedRewardText);
        Intrinsics.checkExpressionValueIsNotNull(purchasedRewardText, "purchasedRewardText");
        purchasedRewardText.setVisibility(viewState == PurchasedRewardViewState.CONTENT ? View.VISIBLE : View.GONE);
        ProgressBar purchasedRewardLoading = (ProgressBar) findViewCached(RewardsIds.purchasedRewardLoading);
        Intrinsics.checkExpressionValueIsNotNull(purchasedRewardLoading, "purchasedRewardLoading");
        purchasedRewardLoading.setVisibility(viewState == PurchasedRewardViewState.LOADING ? View.VISIBLE : View.GONE);
    }

    /**
     * Wraps the base context with ViewPump before the activity uses it, so views this activity
     * inflates pass through ViewPump's interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Intrinsics.checkParameterIsNotNull(newBase, "newBase");
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Binds the screen to the given reward: click listeners, image, texts, progress view and slide
     * panel. It is reached through presenter.setReward, so it runs again after state is restored.
     * Each run replaces the listeners and builds a new slide controller.
     */
    @Override
    public void showReward(PurchasedRewardRRO purchasedReward, int activationTime) {
        Intrinsics.checkParameterIsNotNull(purchasedReward, "purchasedReward");
        ((RelativeLayout) findViewCached(RewardsIds.purchasedRewardUseButtonContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The presenter decides what a tap leads to: the already-in-use toast, the confirm
                // dialog, or nothing.
                PurchasedRewardActivity.this.getPresenter().onUseRequested();
            }
        });
        ((TextView) findViewCached(RewardsIds.purchasedRewardScanCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The controller is null until showReward has finished building it, so a cancel
                // tap before then is ignored.
                SlideUp controller = PurchasedRewardActivity.this.getSlideController();
                if (controller != null) {
                    controller.hide();
                }
            }
        });
        ImageView purchasedRewardImage = (ImageView) findViewCached(RewardsIds.purchasedRewardImage);
        Intrinsics.checkExpressionValueIsNotNull(purchasedRewardImage, "purchasedRewardImage");
        // The reward id as a string becomes the transition name, so a shared-element transition
        // keyed on the same id string can target this image.
        purchasedRewardImage.setTransitionName(String.valueOf(purchasedReward.getId()));
        TextView purchasedRewardName = (TextView) findViewCached(RewardsIds.purchasedRewardName);
        Intrinsics.checkExpressionValueIsNotNull(purchasedRewardName, "purchasedRewardName");
        ViewExtensionsKt.setTextOrHide(purchasedRewardName, purchasedReward.getName());
        TextView purchasedRewardDescription = (TextView) findViewCached(RewardsIds.purchasedRewardDescription);
        Intrinsics.checkExpressionValueIsNotNull(purchasedRewardDescription, "purchasedRewardDescription");
        ViewExtensionsKt.setTextOrHide(purchasedRewardDescription, purchasedReward.getDescription());
        TextView purchasedRewardLimit = (TextView) findViewCached(RewardsIds.purchasedRewardLimit);
        Intrinsics.checkExpressionValueIsNotNull(purchasedRewardLimit, "purchasedRewardLimit");
        // The label is the use-limit prefix string, a space, then the formatted limit for this
        // reward.
        purchasedRewardLimit.setText(getString(RewardsActivityStrings.rewards_purchased_use_limit) + " " + DimensionUtils.formatUsageLimit(purchasedReward, this));
        // A reward that passes RewardChecks.isValid but has no usage yet gets a grayscale image.
        if (!purchasedReward.hasUsage() && RewardChecks.isValid(purchasedReward)) {
            Intrinsics.checkExpressionValueIsNotNull(purchasedRewardImage, "purchasedRewardImage");
            ViewExtensionsKt.showGrayscale(purchasedRewardImage);
        }
        // The first file's URL is loaded as the image; with an empty file list, the placeholder
        // drawable is loaded instead.
        if (!purchasedReward.getFiles().isEmpty()) {
            Intrinsics.checkExpressionValueIsNotNull(purchasedRewardImage, "purchasedRewardImage");
            ViewExtensionsKt.loadImageUrl(purchasedRewardImage, purchasedReward.getFiles().get(0).getUrl(), this);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(purchasedRewardImage, "purchasedRewardImage");
            ViewExtensionsKt.loadImageResource(purchasedRewardImage, RewardsDrawables.ic_rewards_placeholder, this);
        }
        ((RewardProgressView) findViewCached(RewardsIds.purchasedRewardsProgressView)).bindReward(purchasedReward, activationTime);
        // The panel starts hidden, can be dragged with gestures and animates on a fast-out-slow-in
        // curve; SlideViewHelper supplies its listeners.
        SlideUpBuilder slideBuilder = new SlideUpBuilder((LinearLayout) findViewCached(RewardsIds.purchasedRewardSlideView));
        slideBuilder.withStartState(SlideUp.State.HIDDEN);
        slideBuilder.withStartGravity(8388613);
        slideBuilder.withGesturesEnabled(true);
        slideBuilder.withInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        slideBuilder.withListeners(SlideViewHelper.create(this));
        this.slideController = slideBuilder.build();
    }

    /**
     * Called by the presenter after it has run the post-logout operation for an expired token.
     */
    @Override
    public void showSessionExpired() {
        ToastUtils.showToastById(this, RewardsActivityStrings.rewards_session_expired, 1);
    }

    /**
     * Rebinds the progress view after a successful use; by then the reward already carries the new
     * usage.
     */
    @Override
    public void updateProgress(PurchasedRewardRRO reward, int activationTime) {
        Intrinsics.checkParameterIsNotNull(reward, "reward");
        ((RewardProgressView) findViewCached(RewardsIds.purchasedRewardsProgressView)).bindReward(reward, activationTime);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection comes before super.onCreate so that navigationDelegate and presenter are set
        // before anything below reads them.
        injectDependencies();
        super.onCreate(bundle);
        DrawerDelegate drawerDelegate = this.navigationDelegate;
        if (drawerDelegate != null) {
            // The delegate receives the layout id first and the toolbar id second; views are
            // looked up by id only after this.
            drawerDelegate.setup(LayoutIds.activity_purchased_reward);
            DrawerDelegate toolbarDelegate = this.navigationDelegate;
            if (toolbarDelegate != null) {
                toolbarDelegate.setupToolbar(RewardsIds.toolbar);
                PurchasedRewardPresenter purchasedRewardPresenter = this.presenter;
                if (purchasedRewardPresenter != null) {
                    // The presenter must be attached before setReward, so that setReward finds
                    // this view and calls showReward.
                    purchasedRewardPresenter.attachView(this);
                    // Only a fresh start reads the intent. On recreation, onRestoreInstanceState
                    // supplies the reward and calls setReward itself.
                    if (bundle == null) {
                        Intent intent = getIntent();
                        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                        // The launching intent must carry a PurchasedRewardRRO parcelable under
                        // PURCHASED_REWARD.
                        Parcelable parcelable = intent.getExtras().getParcelable("PURCHASED_REWARD");
                        Intrinsics.checkExpressionValueIsNotNull(parcelable, "intent.extras.getParcelable(PURCHASED_REWARD)");
                        this.currentReward = (PurchasedRewardRRO) parcelable;
                        PurchasedRewardPresenter rewardPresenter = this.presenter;
                        if (rewardPresenter != null) {
                            PurchasedRewardRRO purchasedRewardRRO = this.currentReward;
                            if (purchasedRewardRRO != null) {
                                rewardPresenter.setReward(purchasedRewardRRO);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("currentRewardSavedInstance");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
            throw null;
        }
    }

    /**
     * Detaches from the presenter before the framework teardown, so the presenter's later
     * callbacks find no view and the activation subscription is dropped.
     */
    @Override
    protected void onDestroy() {
        PurchasedRewardPresenter purchasedRewardPresenter = this.presenter;
        if (purchasedRewardPresenter != null) {
            purchasedRewardPresenter.detachView();
            super.onDestroy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * The drawer delegate is asked first; the default handling runs only when the delegate returns
     * false.
     */
    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        DrawerDelegate drawerDelegate = this.navigationDelegate;
        if (drawerDelegate != null) {
            return drawerDelegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
            throw null;
        }
    }

    /**
     * Runs on recreation, after onStart. It restores currentReward from the bundle and hands it to
     * the presenter, which redraws through showReward. With a null bundle, currentReward keeps its
     * previous value and must already be set.
     */
    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable("PURCHASED_REWARD");
            Intrinsics.checkExpressionValueIsNotNull(parcelable, "getParcelable(PURCHASED_REWARD)");
            this.currentReward = (PurchasedRewardRRO) parcelable;
        }
        PurchasedRewardPresenter purchasedRewardPresenter = this.presenter;
        if (purchasedRewardPresenter != null) {
            PurchasedRewardRRO purchasedRewardRRO = this.currentReward;
            if (purchasedRewardRRO != null) {
                purchasedRewardPresenter.setReward(purchasedRewardRRO);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("currentRewardSavedInstance");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Writes currentReward under the same key that onRestoreInstanceState reads, then does the
     * default saving.
     */
    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        if (bundle != null) {
            PurchasedRewardRRO purchasedRewardRRO = this.currentReward;
            if (purchasedRewardRRO != null) {
                bundle.putParcelable("PURCHASED_REWARD", purchasedRewardRRO);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("currentRewardSavedInstance");
                throw null;
            }
        }
        super.onSaveInstanceState(bundle);
    }

    /**
     * Called when the delayed activation emission arrives for the shown reward. A reward that is
     * still valid without usage turns the image grayscale, and the limit label is replaced with a
     * fade. A null reward is ignored.
     */
    @Override
    public void updateUsageLimit(PurchasedRewardRRO rro) {
        if (rro != null) {
            if (!rro.hasUsage() && RewardChecks.isValid(rro)) {
                ImageView purchasedRewardImage = (ImageView) findViewCached(RewardsIds.purchasedRewardImage);
                Intrinsics.checkExpressionValueIsNotNull(purchasedRewardImage, "purchasedRewardImage");
                ViewExtensionsKt.showGrayscale(purchasedRewardImage);
            }
            TextView purchasedRewardLimit = (TextView) findViewCached(RewardsIds.purchasedRewardLimit);
            Intrinsics.checkExpressionValueIsNotNull(purchasedRewardLimit, "purchasedRewardLimit");
            ViewExtensionsKt.setTextWithFade(purchasedRewardLimit, getString(RewardsActivityStrings.rewards_purchased_use_limit) + " " + DimensionUtils.formatUsageLimit(rro, this));
        }
    }

    /**
     * Called by the presenter after a failed use call, once the screen is back in CONTENT.
     */
    @Override
    public void showUseError() {
        ToastUtils.showToastById(this, RewardsActivityStrings.rewards_error_when_using, 1);
    }
}
