/*
 * Builds a SlideUp visibility listener bound to one activity, so the panel and that activity's
 * support action bar are never shown together.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.views;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.mancj.slideup.SlideUp;

/**
 * Makes the listener that hides the screen's toolbar while a slide panel covers the screen.
 */
public final class SlideViewHelper {
    private SlideViewHelper() {
    }

    public static SlideUp.Listener create(final AppCompatActivity activity) {
        return (SlideUp.Listener.Visibility) visibility -> {
            ActionBar actionBar = activity.getSupportActionBar();
            // An activity without a support action bar is left unchanged.
            if (actionBar == null) {
                return;
            }
            if (visibility == View.VISIBLE) {
                actionBar.hide();
            } else {
                // Both INVISIBLE and GONE bring the bar back.
                actionBar.show();
            }
        };
    }
}
