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

import c.f.a.g_2;
import c.f.a.h_2;

import app.resources.ToastUtils;
import h.a.a.a.b.a.navigation.DrawerDelegate;

import g.Unit;
import g.w.c.Function1;
import g.w.d.Intrinsics;
import g.w.d.Lambda;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.rewards.LayoutIds;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivityStrings;
import no.dravanor.loyaltyapp.components.rewards.RewardsDrawables;
import no.dravanor.loyaltyapp.components.rewards.RewardsIds;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.injection2.RewardsComponentHolder;
import no.dravanor.loyaltyapp.components.rewards.injection.DaggerRewardsComponent2;
import no.dravanor.loyaltyapp.components.rewards.injection.RewardsComponent2;
import no.dravanor.loyaltyapp.components.rewards.injection.modules.RewardsActivityModule;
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
     * Set by the members injector during injectDependencies; it is null until onCreate has run
     * that step.
     */
    public DrawerDelegate navigationDelegate;
    public PurchasedRewardPresenter presenter;
    private PurchasedRewardRRO currentReward;
    public RewardsComponent2 component;
    /**
     * Built in showReward; it stays null until a reward is shown, so callers must check for null.
     */
    private c.f.a.g_2 slideController;

    /**
     * Maps a view id to the view found for it, so each id is looked up with findViewById only once
     * per activity.
     */
    private HashMap viewCache;

    public final g_2 getSlideController() {
        return this.slideController;
    }

    /**
     * This must run before super.onCreate, because onCreate reads navigationDelegate and presenter
     * straight after and throws if either is null.
     */
    private void injectDependencies() {
        DaggerRewardsComponent2.Builder builder = DaggerRewardsComponent2.builder();
        RewardsComponentHolder holder = RewardsComponentHolder.INSTANCE;
        Application application = getApplication();
        Intrinsics.b(application, "application");
        builder.setDependencies(holder.getComponent(application));
        builder.setRewardsModule(new RewardsActivityModule(this));
        RewardsComponent2 component = builder.build();
        Intrinsics.b(component, "DaggerRewardsComponent.b\u2026\n                .build()");
        this.component = component;
        // The builder result was just assigned, so this branch can only fail if the builder
        // returns null.
        if (component == null) {
            Intrinsics.o("component");
        }

        component.injectPurchasedRewardActivity(this);
    }

    @Override
    public void showAlreadyInUseError() {
        ToastUtils.showToastById(this, RewardsActivityStrings.rewards_reward_already_in_use, 0);
    }

    @Override
    public void showUseConfirmDialog(final int activationTime) {
        // The dialog message is the formatted activation time. Yes calls performUse on the
        // presenter and No calls onCancelUseRequested.
        k.b.a.c_2.a(this, DimensionUtils.formatActivationTime(activationTime, this), getString(RewardsActivityStrings.rewards_activation_dialog_title), new Function1<k.b.a.a_2<? extends DialogInterface>, Unit>() {
            public final void buildDialog(k.b.a.a_2<? extends DialogInterface> receiver) {
                Intrinsics.f(receiver, "$receiver");
                receiver.b(android.R.string.yes, new ConfirmUseListener());
                receiver.c(android.R.string.no, new CancelUseListener());
            }

            @Override
            public Unit e(k.b.a.a_2<? extends DialogInterface> builder) {
                buildDialog(builder);
                return Unit.a;
            }

            final class ConfirmUseListener extends Lambda implements Function1<DialogInterface, Unit> {
                ConfirmUseListener() {
                    super(1);
                }

                @Override
                public Unit e(DialogInterface dialogInterface) {
                    onConfirm(dialogInterface);
                    return Unit.a;
                }

                public final void onConfirm(DialogInterface it) {
                    Intrinsics.f(it, "it");
                    PurchasedRewardActivity.this.getPresenter().performUse();
                }
            }

            final class CancelUseListener extends Lambda implements Function1<DialogInterface, Unit> {
                CancelUseListener() {
                    super(1);
                }

                @Override
                public Unit e(DialogInterface dialogInterface) {
                    onCancel(dialogInterface);
                    return Unit.a;
                }

                public final void onCancel(DialogInterface it) {
                    Intrinsics.f(it, "it");
                    PurchasedRewardActivity.this.getPresenter().onCancelUseRequested();
                }
            }
        }).a();
    }

    /**
     * A null result from findViewById is cached too, but it is still looked up again on the next
     * call because a null hit counts as a miss.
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
     * Throws if the presenter has not been injected yet.
     */
    public final PurchasedRewardPresenter getPresenter() {
        PurchasedRewardPresenter current = this.presenter;
        if (current != null) {
            return current;
        }
        Intrinsics.o("presenter");
        throw null;
    }

    @Override
    public void showViewState(PurchasedRewardViewState viewState) {
        Intrinsics.f(viewState, "viewState");
        TextView purchasedRewardText = (TextView) findViewCached(RewardsIds.purchasedRewardText);
        Intrinsics.b(purchasedRewardText, "purchasedRewardText");
        purchasedRewardText.setVisibility(viewState == PurchasedRewardViewState.CONTENT ? View.VISIBLE : View.GONE);
        ProgressBar purchasedRewardLoading = (ProgressBar) findViewCached(RewardsIds.purchasedRewardLoading);
        Intrinsics.b(purchasedRewardLoading, "purchasedRewardLoading");
        purchasedRewardLoading.setVisibility(viewState == PurchasedRewardViewState.LOADING ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Intrinsics.f(newBase, "newBase");
        // The base context is wrapped before the activity uses it, so everything the activity
        // builds sees the wrapped context.
        super.attachBaseContext(e.a.a.a.g_2.c.a(newBase));
    }

    /**
     * Each call sets the listeners again and builds a new slide controller, replacing the previous
     * one.
     */
    @Override
    public void showReward(PurchasedRewardRRO purchasedReward, int activationTime) {
        Intrinsics.f(purchasedReward, "purchasedReward");
        ((RelativeLayout) findViewCached(RewardsIds.purchasedRewardUseButtonContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PurchasedRewardActivity.this.getPresenter().onUseRequested();
            }
        });
        ((TextView) findViewCached(RewardsIds.purchasedRewardScanCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                g_2 controller = PurchasedRewardActivity.this.getSlideController();
                if (controller != null) {
                    controller.n();
                }
            }
        });
        ImageView purchasedRewardImage = (ImageView) findViewCached(RewardsIds.purchasedRewardImage);
        Intrinsics.b(purchasedRewardImage, "purchasedRewardImage");
        // The reward id is used as the transition name so a shared element transition can match
        // this image.
        purchasedRewardImage.setTransitionName(String.valueOf(purchasedReward.getId()));
        TextView purchasedRewardName = (TextView) findViewCached(RewardsIds.purchasedRewardName);
        Intrinsics.b(purchasedRewardName, "purchasedRewardName");
        ViewExtensionsKt.setTextOrHide(purchasedRewardName, purchasedReward.getName());
        TextView purchasedRewardDescription = (TextView) findViewCached(RewardsIds.purchasedRewardDescription);
        Intrinsics.b(purchasedRewardDescription, "purchasedRewardDescription");
        ViewExtensionsKt.setTextOrHide(purchasedRewardDescription, purchasedReward.getDescription());
        TextView purchasedRewardLimit = (TextView) findViewCached(RewardsIds.purchasedRewardLimit);
        Intrinsics.b(purchasedRewardLimit, "purchasedRewardLimit");
        purchasedRewardLimit.setText(getString(RewardsActivityStrings.rewards_purchased_use_limit) + " " + DimensionUtils.formatUsageLimit(purchasedReward, this));
        // Only a valid reward that has no usage yet is shown in grayscale.
        if (!purchasedReward.hasUsage() && RewardChecks.isValid(purchasedReward)) {
            Intrinsics.b(purchasedRewardImage, "purchasedRewardImage");
            ViewExtensionsKt.makeGrayscale(purchasedRewardImage);
        }
        // Only the first file's URL is used; if there are no files, the placeholder drawable is
        // shown.
        if (!purchasedReward.getFiles().isEmpty()) {
            Intrinsics.b(purchasedRewardImage, "purchasedRewardImage");
            ViewExtensionsKt.loadImageUrl(purchasedRewardImage, purchasedReward.getFiles().get(0).getUrl(), this);
        } else {
            Intrinsics.b(purchasedRewardImage, "purchasedRewardImage");
            ViewExtensionsKt.loadImageResource(purchasedRewardImage, RewardsDrawables.ic_rewards_placeholder, this);
        }
        ((RewardProgressView) findViewCached(RewardsIds.purchasedRewardsProgressView)).bindReward(purchasedReward, activationTime);
        // The slide panel starts HIDDEN, and the scan cancel button calls n() on the controller
        // built here.
        h_2 slideBuilder = new h_2((LinearLayout) findViewCached(RewardsIds.purchasedRewardSlideView));
        slideBuilder.e(g_2.d_2.HIDDEN);
        // 8388613 is the value of Gravity.END.
        slideBuilder.d(8388613);
        slideBuilder.b(true);
        slideBuilder.c(new b.k.a.a.b_2());
        slideBuilder.f(SlideViewHelper.create(this));
        this.slideController = slideBuilder.a();
    }

    @Override
    public void showSessionExpired() {
        ToastUtils.showToastById(this, RewardsActivityStrings.rewards_session_expired, 1);
    }

    @Override
    public void updateProgress(PurchasedRewardRRO reward, int activationTime) {
        Intrinsics.f(reward, "reward");
        ((RewardProgressView) findViewCached(RewardsIds.purchasedRewardsProgressView)).bindReward(reward, activationTime);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        injectDependencies();
        super.onCreate(bundle);
        DrawerDelegate drawerDelegate = this.navigationDelegate;
        if (drawerDelegate != null) {
            drawerDelegate.setup(LayoutIds.activity_purchased_reward);
            DrawerDelegate toolbarDelegate = this.navigationDelegate;
            if (toolbarDelegate != null) {
                toolbarDelegate.setupToolbar(RewardsIds.toolbar);
                PurchasedRewardPresenter purchasedRewardPresenter = this.presenter;
                if (purchasedRewardPresenter != null) {
                    purchasedRewardPresenter.attachView(this);
                    if (bundle == null) {
                        Intent intent = getIntent();
                        Intrinsics.b(intent, "intent");
                        // Throws if the intent has no extras or has no PURCHASED_REWARD
                        // parcelable.
                        Parcelable parcelable = intent.getExtras().getParcelable("PURCHASED_REWARD");
                        Intrinsics.b(parcelable, "intent.extras.getParcelable(PURCHASED_REWARD)");
                        this.currentReward = (PurchasedRewardRRO) parcelable;
                        PurchasedRewardPresenter rewardPresenter = this.presenter;
                        if (rewardPresenter != null) {
                            PurchasedRewardRRO purchasedRewardRRO = this.currentReward;
                            if (purchasedRewardRRO != null) {
                                rewardPresenter.setReward(purchasedRewardRRO);
                            } else {
                                Intrinsics.o("currentRewardSavedInstance");
                                throw null;
                            }
                        } else {
                            Intrinsics.o("presenter");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.o("presenter");
                    throw null;
                }
            } else {
                Intrinsics.o("navigationDelegate");
                throw null;
            }
        } else {
            Intrinsics.o("navigationDelegate");
            throw null;
        }
    }

    @Override
    protected void onDestroy() {
        PurchasedRewardPresenter purchasedRewardPresenter = this.presenter;
        if (purchasedRewardPresenter != null) {
            // Detaching stops activation events from reaching this activity after it is destroyed.
            purchasedRewardPresenter.detachView();
            super.onDestroy();
            return;
        }
        Intrinsics.o("presenter");
        throw null;
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.f(item, "item");
        DrawerDelegate drawerDelegate = this.navigationDelegate;
        if (drawerDelegate != null) {
            return drawerDelegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
        } else {
            Intrinsics.o("navigationDelegate");
            throw null;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable("PURCHASED_REWARD");
            Intrinsics.b(parcelable, "getParcelable(PURCHASED_REWARD)");
            this.currentReward = (PurchasedRewardRRO) parcelable;
        }
        PurchasedRewardPresenter purchasedRewardPresenter = this.presenter;
        if (purchasedRewardPresenter != null) {
            PurchasedRewardRRO purchasedRewardRRO = this.currentReward;
            if (purchasedRewardRRO != null) {
                purchasedRewardPresenter.setReward(purchasedRewardRRO);
            } else {
                Intrinsics.o("currentRewardSavedInstance");
                throw null;
            }
        } else {
            Intrinsics.o("presenter");
            throw null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        if (bundle != null) {
            PurchasedRewardRRO purchasedRewardRRO = this.currentReward;
            if (purchasedRewardRRO != null) {
                bundle.putParcelable("PURCHASED_REWARD", purchasedRewardRRO);
            } else {
                Intrinsics.o("currentRewardSavedInstance");
                throw null;
            }
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void updateUsageLimit(PurchasedRewardRRO rro) {
        if (rro != null) {
            if (!rro.hasUsage() && RewardChecks.isValid(rro)) {
                ImageView purchasedRewardImage = (ImageView) findViewCached(RewardsIds.purchasedRewardImage);
                Intrinsics.b(purchasedRewardImage, "purchasedRewardImage");
                ViewExtensionsKt.makeGrayscale(purchasedRewardImage);
            }
            TextView purchasedRewardLimit = (TextView) findViewCached(RewardsIds.purchasedRewardLimit);
            Intrinsics.b(purchasedRewardLimit, "purchasedRewardLimit");
            ViewExtensionsKt.setTextWithFade(purchasedRewardLimit, getString(RewardsActivityStrings.rewards_purchased_use_limit) + " " + DimensionUtils.formatUsageLimit(rro, this));
        }
    }

    @Override
    public void showUseError() {
        ToastUtils.showToastById(this, RewardsActivityStrings.rewards_error_when_using, 1);
    }
}
