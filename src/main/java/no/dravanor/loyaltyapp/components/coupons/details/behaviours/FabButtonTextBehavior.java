/*
 * Drives a text label from the footer view's position. The label is cleared while the footer is
 * shifted down. When the footer is in place and activated is true, it gets the activation string.
 * Otherwise the label is left as it is.
 */
package no.dravanor.loyaltyapp.components.coupons.details.behaviours;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import no.dravanor.loyaltyapp.components.coupons.IdResources;
import no.dravanor.loyaltyapp.components.coupons.CouponStrings;

public class FabButtonTextBehavior extends CoordinatorLayout.Behavior<TextView> {

	Context context;
	private boolean activated;

	public FabButtonTextBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public boolean layoutDependsOn(final CoordinatorLayout parent, final TextView child, final View dependency) {
		return dependency.getId() == IdResources.footer;
	}

	@Override
	public boolean onDependentViewChanged(final CoordinatorLayout parent, final TextView child, final View dependency) {
		String text;
		if (dependency.getTranslationY() > 0) {
			text = "";
		} else if (!activated){
			// With the footer in place but not activated, the current text is kept, so a label
			// cleared earlier stays empty.
			return true;
		} else {
			text = context.getString(CouponStrings.activate_offer_button);
		}
		child.setText(text);
		return true;
	}

	public void setActivated(final boolean activated) {
		this.activated = activated;
	}
}
