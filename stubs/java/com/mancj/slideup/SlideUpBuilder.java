// Stand-in for mancj SlideUp (not served by any registry): configures a SlideUp.
package com.mancj.slideup;

import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/** Collects the settings of a {@link SlideUp} for one view. */
public class SlideUpBuilder {

    final View sliderView;
    SlideUp.State startState = SlideUp.State.HIDDEN;
    int startGravity;
    boolean gesturesEnabled;
    Interpolator interpolator = new LinearInterpolator();

    public SlideUpBuilder(View sliderView) {
        this.sliderView = sliderView;
    }

    public SlideUpBuilder withStartState(SlideUp.State startState) {
        this.startState = startState;
        return this;
    }

    public SlideUpBuilder withStartGravity(int gravity) {
        this.startGravity = gravity;
        return this;
    }

    /** Gestures are not tracked by this stand-in; the flag is kept only. */
    public SlideUpBuilder withGesturesEnabled(boolean enabled) {
        this.gesturesEnabled = enabled;
        return this;
    }

    public SlideUpBuilder withInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public SlideUp build() {
        return new SlideUp(this);
    }
}
