// Stand-in for mancj SlideUp (not served by any registry): shows and hides a sliding view.
package com.mancj.slideup;

import android.view.View;
import android.view.animation.Interpolator;

/**
 * Slides a view in from its start gravity and out again; built by {@link SlideUpBuilder}. Only the
 * calls the app makes: show, hide, hideImmediately and isVisible.
 */
public class SlideUp {

    /** Whether the view starts shown or hidden. */
    public enum State {
        HIDDEN, SHOWED
    }

    private static final long DURATION_MS = 300;

    private final View sliderView;
    private final Interpolator interpolator;

    SlideUp(SlideUpBuilder builder) {
        this.sliderView = builder.sliderView;
        this.interpolator = builder.interpolator;
        if (builder.startState == State.HIDDEN) {
            sliderView.setVisibility(View.GONE);
        } else {
            sliderView.setVisibility(View.VISIBLE);
        }
    }

    /** Slides the view in. */
    public void show() {
        sliderView.setVisibility(View.VISIBLE);
        sliderView.setAlpha(0f);
        sliderView.animate().alpha(1f).setDuration(DURATION_MS).setInterpolator(interpolator).start();
    }

    /** Slides the view out, then hides it. */
    public void hide() {
        sliderView.animate().alpha(0f).setDuration(DURATION_MS).setInterpolator(interpolator)
                .withEndAction(() -> sliderView.setVisibility(View.GONE)).start();
    }

    /** Hides the view without animation. */
    public void hideImmediately() {
        sliderView.animate().cancel();
        sliderView.setVisibility(View.GONE);
    }

    public boolean isVisible() {
        return sliderView.getVisibility() == View.VISIBLE;
    }
}
