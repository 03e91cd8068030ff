/*
 * Hides the floating button while the footer view is translated downward. Once the footer is back
 * in place, it shows the button again, but only if setShouldShow(true) was called.
 */
package no.dravanor.loyaltyapp.components.coupons.details.behaviours;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import no.dravanor.loyaltyapp.components.coupons.IdResources;

public class ActivationButtonBehavior extends FixCoordinatorLayoutMeasuringToEarlyFabBehavior {

	/**
	 * Read only when the footer changes, so setting it alone neither shows nor hides the button
	 * until the footer moves again.
	 */
	private boolean shouldShow;

	public ActivationButtonBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onDependentViewChanged(final CoordinatorLayout parent, final FloatingActionButton child, final View dependency) {
		if (dependency.getTranslationY() > 0) {
			child.hide();
		} else if (shouldShow) {
			child.show();
		}
		return true;
	}

	@Override
	public boolean layoutDependsOn(final CoordinatorLayout parent, final FloatingActionButton child, final View dependency) {
		return dependency.getId() == IdResources.footer;
	}

	public void setShouldShow(final boolean show) {
		shouldShow = show;
	}
}
