/*
 * Sliding info panel with a settings sub-panel. show makes the view visible, hides the settings
 * container and can slide the info container in. hide slides that container out and sets the whole
 * view GONE when the slide ends. The hideAnimRunning flag, kept by the hide animation's listener,
 * stops hide from restarting a slide already in progress.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import no.dravanor.loyaltyapp.components.rewards.LayoutIds;
import no.dravanor.loyaltyapp.components.rewards.RewardAnimations;
import no.dravanor.loyaltyapp.components.rewards.RewardsIds;

public final class RewardsInfoView extends LinearLayout {

    /**
     * Slide-to-right animation whose listener tracks its run state and hides the view at the end.
     */
    private final Animation hideAnim;
    private boolean hideAnimRunning;
    /**
     * Optional; the opt-out button does nothing while this is null.
     */
    private Function0<Unit> optOutListener;
    /**
     * Slide-to-left animation shared by show and showSettings, so both containers slide in the
     * same way.
     */
    private final Animation showAnim;
    private HashMap viewCache;

    public static final void openSettings(RewardsInfoView rewardsInfoView) {
        rewardsInfoView.showSettings();
    }

    private final void showSettings() {
        LinearLayout linearLayout = (LinearLayout) getChildView(RewardsIds.rewardsSettingsContainer);
        // The container is made VISIBLE (0) before the animation starts; a hidden container would
        // slide in unseen.
        linearLayout.setVisibility(0);
        ((LinearLayout) getChildView(RewardsIds.rewardsSettingsContainer)).startAnimation(this.showAnim);
    }

    public RewardsInfoView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        this.showAnim = AnimationUtils.loadAnimation(context, RewardAnimations.slide_to_left);
        Animation loadAnimation = AnimationUtils.loadAnimation(context, RewardAnimations.slide_to_right);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationStart(Animation animation) {
                // Set at start so repeated close taps during the slide do not restart it.
                RewardsInfoView.this.setHideAnimRunning(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 8 is GONE: the whole view, not only the animated container, leaves the layout
                // once the slide ends.
                RewardsInfoView.this.setVisibility(8);
                RewardsInfoView.this.setHideAnimRunning(false);
            }
        });
        this.hideAnim = loadAnimation;
        // Must run before the getChildView calls below, since the click targets exist only after
        // inflation.
        LayoutInflater.from(context).inflate(LayoutIds.view_rewards_info, this, true);
        ((LinearLayout) getChildView(RewardsIds.rewardsInfoCloseButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RewardsInfoView.this.hide();
            }
        });
        ((TextView) getChildView(RewardsIds.rewardsSettingsGoBackButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Going back from settings also runs hide, closing the whole panel rather than
                // returning to the info page.
                RewardsInfoView.this.hide();
            }
        });
        ((TextView) getChildView(RewardsIds.rewardsInfoOpenSettings)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                openSettings(RewardsInfoView.this);
            }
        });
        ((TextView) getChildView(RewardsIds.settingsOptOutButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Read at click time, so a listener set after construction is still used.
                Function0<Unit> optOutListener = RewardsInfoView.this.getOptOutListener();
                if (optOutListener != null) {
                    optOutListener.invoke();
                }
            }
        });
    }

    public RewardsInfoView(Context context, AttributeSet attributeSet) {
        // Mask 12 keeps attributeSet and defaults both style arguments to 0.
        this(context, attributeSet, 0, 0, 12, null);
    }

    public View getChildView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    public final void hide() {
        // While the hide slide runs, further calls are ignored.
        if (!this.hideAnimRunning) {
            ((RelativeLayout) getChildView(RewardsIds.rewardsInfoContainer)).startAnimation(this.hideAnim);
        }
    }

    public final void show(boolean animate) {
        setVisibility(0);
        LinearLayout linearLayout = (LinearLayout) getChildView(RewardsIds.rewardsSettingsContainer);
        // Settings always start hidden, so reopening shows the info page first.
        linearLayout.setVisibility(8);

        // With animate false the panel appears at once without sliding.
        if (animate) {
            ((RelativeLayout) getChildView(RewardsIds.rewardsInfoContainer)).startAnimation(this.showAnim);
        }
    }

    public final Animation getHideAnim() {
        return this.hideAnim;
    }

    public final boolean getHideAnimRunning() {
        return this.hideAnimRunning;
    }

    public final Function0<Unit> getOptOutListener() {
        return this.optOutListener;
    }

    public final Animation getShowAnim() {
        return this.showAnim;
    }

    public final void setHideAnimRunning(boolean z) {
        this.hideAnimRunning = z;
    }

    public final void setOptOutListener(Function0<Unit> listener) {
        this.optOutListener = listener;
    }

    /* Applies default values to the arguments flagged in the mask. */
    public RewardsInfoView(Context context, AttributeSet attributeSet, int i, int i2, int i3, DefaultConstructorMarker marker) {
        // Bit 2 nulls attributeSet, bit 4 zeros the style attribute and bit 8 zeros the style
        // resource.
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? 0 : i2);
    }
}
