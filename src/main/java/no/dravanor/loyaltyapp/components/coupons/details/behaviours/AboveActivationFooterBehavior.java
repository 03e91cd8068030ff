/*
 * Sizes a nested scroll view so it ends where the footer view's visible part begins. The
 * coordinator layout calls onDependentViewChanged whenever the footer moves, and each call
 * rewrites the scroll view's height and requests a new layout.
 */
package no.dravanor.loyaltyapp.components.coupons.details.behaviours;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import no.dravanor.loyaltyapp.components.coupons.IdResources;

public class AboveActivationFooterBehavior extends CoordinatorLayout.Behavior<NestedScrollView> {

	public AboveActivationFooterBehavior(Context context, AttributeSet attrs) {

	}

	@Override
	public boolean layoutDependsOn(final CoordinatorLayout parent, final NestedScrollView child, final View dependency) {
		return dependency.getId() == IdResources.footer;
	}

	@Override
	public boolean onDependentViewChanged(final CoordinatorLayout parent, final NestedScrollView child, final View dependency) {
		// The scroll view ends where the visible part of the footer begins
		final int translationGain = (int) Math.min(dependency.getTranslationY(), dependency.getHeight());
		// Translation counts only up to the footer's own height. For example, a footer 120 px tall
		// with top 800, shifted down 200, gives 800 + 120 = 920.
		final int newHeight = dependency.getTop() + translationGain;
		child.getLayoutParams().height = newHeight;
		child.requestLayout();
		return true;
	}
}
