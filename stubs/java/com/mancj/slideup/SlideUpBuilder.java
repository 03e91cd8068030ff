// Stand-in for SlideUp-Android's builder (see SlideUp): keeps the options the app sets.
package com.mancj.slideup;

import android.animation.TimeInterpolator;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects a panel's start state, gravity, gestures, interpolator and listeners, then builds it.
 */
public class SlideUpBuilder {
    final View sliderView;
    SlideUp.State startState = SlideUp.State.HIDDEN;
    /**
     * SlideUp never reads the gravity, gesture or interpolator kept here, so the panel neither
     * slides from an edge nor follows swipes as the library's panel does.
     */
    int startGravity;
    boolean gesturesEnabled;
    TimeInterpolator interpolator;
    final List<SlideUp.Listener> listeners = new ArrayList<>();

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

    public SlideUpBuilder withGesturesEnabled(boolean enabled) {
        this.gesturesEnabled = enabled;
        return this;
    }

    public SlideUpBuilder withInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public SlideUpBuilder withListeners(SlideUp.Listener... listeners) {
        this.listeners.addAll(Arrays.asList(listeners));
        return this;
    }

    public SlideUp build() {
        return new SlideUp(this);
    }
}
