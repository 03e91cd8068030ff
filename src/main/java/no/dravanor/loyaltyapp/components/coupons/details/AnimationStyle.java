/*
 * Pairs a duration with an interpolator as an immutable value and offers two presets: zero
 * duration with linear easing, and 250 with accelerate-decelerate easing.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class AnimationStyle {

    public static final AnimationStyle NO_ANIMATION = AnimationStyle.create(0, new LinearInterpolator());
    public static final AnimationStyle DEFAULT_ANIMATION = AnimationStyle.create(250, new AccelerateDecelerateInterpolator());

    abstract int getDuration();
    abstract Interpolator getInterpolator();

    /**
     * A null interpolator makes construction throw NullPointerException.
     */
    public static AnimationStyle create(int duration, Interpolator interpolator) {
        return new AnimationStyleValue(duration, interpolator);
    }
}
