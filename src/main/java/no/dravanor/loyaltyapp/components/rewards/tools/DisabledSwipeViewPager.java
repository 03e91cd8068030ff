/*
 * A ViewPager that refuses every touch event, so its pages change only when code sets the current
 * item.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * This pager cannot be controlled by swiping.
 */
public final class DisabledSwipeViewPager extends ViewPager {

    public DisabledSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves the gesture with the child views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
