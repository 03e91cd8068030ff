/*
 * Compound view that binds a purchased reward into a progress bar and label. bindReward stores the
 * progress value, then one of two things happens. For a special reward it toggles the view's
 * visibility. Otherwise it hands the bar, reward, progress, label and an UpdateProgressAction to
 * ProgressBarUpdater.animate. Child views come from an id-keyed cache.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import no.dravanor.loyaltyapp.components.rewards.LayoutIds;
import no.dravanor.loyaltyapp.components.rewards.RewardsIds;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.tools.views.ProgressBarUpdater;
import no.dravanor.loyaltyapp.components.rewards.tools.views.RewardChecks;

public final class RewardProgressView extends LinearLayout {

    private HashMap viewCache;
    /**
     * Defaults to 30 from the constructor and is replaced on each bindReward call.
     */
    private int progress;

    /**
     * Callback handed to ProgressBarUpdater.animate; when invoked it passes the same bar, label
     * and reward to ProgressBarUpdater.bindLabels.
     */
    final class UpdateProgressAction extends Lambda<Unit> implements Function0<Unit> {

        private final PurchasedRewardRRO reward;

        UpdateProgressAction(PurchasedRewardRRO reward) {
            super(0);
            this.reward = reward;
        }

        @Override
        public Unit invoke() {
            updateViews();
            return Unit.INSTANCE;
        }

        public final void updateViews() {
            RoundCornerProgressBar roundCornerProgressBar = (RoundCornerProgressBar) getChildView(RewardsIds.purchasedRewardsProgress);
            TextView textView = (TextView) getChildView(RewardsIds.purchasedRewardText);
            ProgressBarUpdater.bindLabels(roundCornerProgressBar, textView, reward);
        }
    }

    public RewardProgressView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        // Inflating with attachToRoot true adds the layout under this view, so getChildView can
        // find its ids.
        LayoutInflater.from(context).inflate(LayoutIds.view_reward_details_progress, this, true);
        this.progress = 30;
    }

    public RewardProgressView(Context context, AttributeSet attributeSet) {
        // Mask 12 sets bits 4 and 8, so both style arguments default to 0 while attributeSet is
        // kept.
        this(context, attributeSet, 0, 0, 12, null);
    }

    private final void updateProgress(PurchasedRewardRRO purchasedRewardRRO) {
        RoundCornerProgressBar roundCornerProgressBar = (RoundCornerProgressBar) getChildView(RewardsIds.purchasedRewardsProgress);
        int i = this.progress;
        TextView textView = (TextView) getChildView(RewardsIds.purchasedRewardText);
        ProgressBarUpdater.animate(roundCornerProgressBar, purchasedRewardRRO, i, textView, new UpdateProgressAction(purchasedRewardRRO));
    }

    public View getChildView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null lookup is stored too, but the null check makes the next call search again.
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    public final void bindReward(PurchasedRewardRRO purchasedRewardRRO, int i) {
        this.progress = i;
        // Special rewards skip the animation: visibility is 0 (VISIBLE) when the reward has usage
        // and 8 (GONE) otherwise.
        if (RewardChecks.isSpecialReward(purchasedRewardRRO)) {
            setVisibility(purchasedRewardRRO.hasUsage() ? 0 : 8);
        } else {
            updateProgress(purchasedRewardRRO);
        }
    }

    /* Applies default values to the arguments flagged in the mask. */
    public RewardProgressView(Context context, AttributeSet attributeSet, int i, int i2, int i3, DefaultConstructorMarker marker) {
        // Bit 2 clears attributeSet to null, bit 4 zeros the style attribute and bit 8 zeros the
        // style resource.
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? 0 : i2);
    }
}
