/*
 * Shows a "current / total" label for a ViewPager and flashes it on each page change: selecting a
 * page updates the text, cancels any running fade, and starts a fresh fade-in, hold and fade-out.
 * The total shown is whatever setPageCount last stored, 0 until it is called.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

class PageIndicatorController extends ViewPager.SimpleOnPageChangeListener {
    private final TextView indicatorView;
    private AnimatorSet animatorSet;
    private int pageCount;

    PageIndicatorController(TextView indicatorView) {
        this.indicatorView = indicatorView;
        this.pageCount = 0;
    }

    private void resetAnimation() {
        // Cancelling a running set fires its end listener, which hides the view and clears the
        // field; the new set is built afterwards, so startAnimation has one to start.
        cancelAnimation();
        createAnimation();
        startAnimation();
    }

    // Fades the indicator in, keeps it shown for a second, then fades it out and hides it.
    private void createAnimation() {
        animatorSet = new AnimatorSet();
        ObjectAnimator one = ObjectAnimator.ofFloat(indicatorView, "alpha", 1f);
        ObjectAnimator two = ObjectAnimator.ofFloat(indicatorView, "alpha", 0f);
        one.setDuration(200);
        two.setDuration(200);
        two.setStartDelay(1000);
        animatorSet.playSequentially(one, two);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                indicatorView.setVisibility(View.GONE);
                // Cleared so a later cancelAnimation after the set finished does nothing.
                animatorSet = null;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                indicatorView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void startAnimation() {
        animatorSet.start();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so page index 2 of 5 shows "3 / 5".
        indicatorView.setText(String.format("%d / %d", position + 1, pageCount));
        resetAnimation();
    }

    void cancelAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
