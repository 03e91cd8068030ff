/*
 * Extends the floating button's coordinator behaviour so that the dodge rectangle counts as
 * unusable until the parent layout has a positive width and height.
 */
package no.dravanor.loyaltyapp.components.coupons.details.behaviours;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FixCoordinatorLayoutMeasuringToEarlyFabBehavior extends FloatingActionButton.Behavior{

	public FixCoordinatorLayoutMeasuringToEarlyFabBehavior(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean getInsetDodgeRect(final CoordinatorLayout parent, final FloatingActionButton child, final Rect rect) {
		final boolean wasLayoutComplete = super.getInsetDodgeRect(parent, child, rect);
		// A zero or negative size means the parent has not been laid out yet. In that case false
		// is returned even if the superclass filled the rect.
		final boolean isWaitingForLayoutToBeCompleted = parent.getWidth() <= 0 || parent.getHeight() <= 0;
		return !isWaitingForLayoutToBeCompleted && wasLayoutComplete;
	}
}
