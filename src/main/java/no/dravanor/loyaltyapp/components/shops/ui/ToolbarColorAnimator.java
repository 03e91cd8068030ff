/*
 * Fades a view's background between the inactive and active search-toolbar colors. Each method
 * resolves both colors, builds a fresh ValueAnimator that blends them with ArgbEvaluator, and
 * writes each frame's color to the view's background. Nothing cancels an animation already
 * running, so overlapping calls each keep writing to the same view until they finish.
 */
package no.dravanor.loyaltyapp.components.shops.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import no.dravanor.loyaltyapp.components.shops.ColorRes;

public class ToolbarColorAnimator {

    public static void animateToActive(final View view, int animationTime) {

        int fromColor = ContextCompat.getColor(view.getContext(), ColorRes.toolbar_shops_search_not_active_color);
        int toColor = ContextCompat.getColor(view.getContext(), ColorRes.toolbar_shops_search_active_color);

        // ArgbEvaluator blends alpha, red, green and blue separately, so any difference in alpha
        // fades along with the color.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                fromColor, toColor);
        // setDuration takes milliseconds and throws IllegalArgumentException for a negative value.
        valueAnimator.setDuration(animationTime);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // With ArgbEvaluator, ofObject yields Integer color values, so this cast holds.
                view.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
            }
        });

        valueAnimator.start();
    }

    /**
     * Same steps as animateToActive with the two colors swapped. The annotation only informs lint
     * about the API level and adds no check at runtime.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void animateToInactive(final View view, int animationTime) {

        int fromColor = ContextCompat.getColor(view.getContext(), ColorRes.toolbar_shops_search_active_color);
        int toColor = ContextCompat.getColor(view.getContext(), ColorRes.toolbar_shops_search_not_active_color);

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                fromColor, toColor);
        valueAnimator.setDuration(animationTime);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
            }
        });

        valueAnimator.start();
    }
}
