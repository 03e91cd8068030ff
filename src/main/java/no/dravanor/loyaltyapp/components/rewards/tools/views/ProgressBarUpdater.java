/*
 * bindLabels sets a bar and its label to a reward's current seconds left. animate sets the bar's
 * scale, binds, then runs a ValueAnimator down to zero at one unit per second, updating both views
 * on each frame. It calls onEnd when that animation ends.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;

/**
 * Shows the time left of a used reward's activation on a progress bar and its label, counting
 * down to zero.
 */
public final class ProgressBarUpdater {
    private ProgressBarUpdater() {
    }

    /**
     * Shows the seconds left of the activation, or hides the label when the reward is not active.
     */
    public static void bindLabels(RoundCornerProgressBar bar, TextView label, PurchasedRewardRRO reward) {
        // RewardChecks gives the seconds left. At 0 the label is hidden, but it still gets the
        // text "0".
        int left = RewardChecks.getActivationDelay(reward);
        bar.setProgress(left);
        label.setVisibility(left > 0 ? View.VISIBLE : View.GONE);
        label.setText(String.valueOf(left));
    }

    /**
     * Counts the bar down from the seconds left to zero over that time, out of activationTime
     * seconds, then runs onEnd.
     */
    public static void animate(final RoundCornerProgressBar bar, final PurchasedRewardRRO reward, int activationTime,
                               final TextView label, final Function0<Unit> onEnd) {
        int left = RewardChecks.getActivationDelay(reward);
        // The max is set before binding, so the progress is drawn against the full activation
        // time. For example, 30 left out of 60 shows the bar half full.
        bar.setMax(activationTime);
        bindLabels(bar, label, reward);
        // With nothing left, no animator starts, so onEnd is not invoked in that case.
        if (left == 0) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(left, 0);
        // One second per unit, so 30 seconds left runs for 30000 ms.
        animator.setDuration(left * 1000L);
        animator.addUpdateListener(animation -> {
            // ofInt produces Integer values, so this cast always holds.
            int value = (Integer) animation.getAnimatedValue();
            bar.setProgress(value);
            label.setText(String.valueOf(value));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs on the animator's end callback, once per started animation.
                onEnd.invoke();
            }
        });
        animator.start();
    }
}
