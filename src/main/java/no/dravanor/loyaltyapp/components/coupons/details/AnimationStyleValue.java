/*
 * Immutable holder behind AnimationStyle.create that rejects a null interpolator and gives value
 * semantics: two styles are equal when durations match and their interpolators are equal by the
 * interpolators' own equals.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.view.animation.Interpolator;

final class AnimationStyleValue extends AnimationStyle {
    private final int duration;
    private final Interpolator interpolator;

    AnimationStyleValue(int duration, Interpolator interpolator) {
        this.duration = duration;
        if (interpolator == null) {
            throw new NullPointerException("Null interpolator");
        } this.interpolator = interpolator;
    }

    @Override
    int getDuration() {
        return duration;
    }

    @Override
    Interpolator getInterpolator() {
        return interpolator;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } if (o instanceof AnimationStyle) {
            AnimationStyle that = (AnimationStyle) o;
            // Compares against any AnimationStyle through its getters, so equality does not depend
            // on the concrete subclass.
            return (this.duration == that.getDuration()) && (this.interpolator.equals(that.getInterpolator()));
        } return false;
    }

    @Override
    public int hashCode() {
        // Mixes fields by multiplying by 1000003 and XOR-ing each in turn; with duration 0 the
        // first XOR leaves h at 1000003 before the interpolator's hash is folded in.
        int h = 1;
        h *= 1000003;
        h ^= this.duration;
        h *= 1000003;
        h ^= this.interpolator.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "AnimationStyle{"
                + "duration=" + duration + ", "
                + "interpolator=" + interpolator
                + "}";
    }
}
