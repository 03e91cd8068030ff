// Stand-in for SlideUp-Android (com.mancj:SlideUp-Android), which no registry here serves: the
// calls the app makes, showing and hiding the panel at once, without animation.
package com.mancj.slideup;

import android.view.View;

import java.util.List;

/**
 * Shows and hides a sliding panel view and tells its listeners when the visibility changes.
 */
public class SlideUp {

    /** Where the panel starts. */
    public enum State {
        HIDDEN, SHOWED
    }

    /** Marker for the listeners given to the builder. */
    public interface Listener {
        /** Told the panel's new visibility (View.VISIBLE or View.GONE). */
        interface Visibility extends Listener {
            void onVisibilityChanged(int visibility);
        }
    }

    private final View sliderView;
    private final List<Listener> listeners;

    SlideUp(SlideUpBuilder builder) {
        this.sliderView = builder.sliderView;
        this.listeners = builder.listeners;
        sliderView.setVisibility(builder.startState == State.SHOWED ? View.VISIBLE : View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /** Hides the panel; it never animates, so this is hide() too. */
    public void hideImmediately() {
        hide();
    }

    public boolean isVisible() {
        return sliderView.getVisibility() == View.VISIBLE;
    }

    private void setVisibility(int visibility) {
        if (sliderView.getVisibility() == visibility) {
            return;
        }
        sliderView.setVisibility(visibility);
        for (Listener listener : listeners) {
            if (listener instanceof Listener.Visibility) {
                ((Listener.Visibility) listener).onVisibilityChanged(visibility);
            }
        }
    }
}
