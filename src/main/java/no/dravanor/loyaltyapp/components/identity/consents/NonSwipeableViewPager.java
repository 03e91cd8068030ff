/*
 * Blocks touch paging on a ViewPager while leaving touches to the page content, and gives the
 * screen a single method for moving between pages.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager the user cannot swipe; the screen moves between pages itself with showPage.
 */
public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false means touches are never taken from child views, so buttons on a page
        // still work.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Drags that reach the pager itself are not consumed, so it never scrolls by hand.
        return false;
    }

    public void showPage(int index, boolean smoothScroll) {
        setCurrentItem(index, smoothScroll);
    }
}
