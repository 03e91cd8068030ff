package no.dravanor.loyaltyapp.components.coupons.details;

import android.view.View;

public class ViewLayoutUtils {
	// Runs the action at once if the view already has a size, otherwise after its first layout with a size.
	public static void runWhenLaidOut(final View view, final Runnable r) {
		final rx.functions.Func1 predicate = ViewLaidOutPredicate.getInstance();
		// The listener is built up front but only registered when the view has no size yet.
		final View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
				if ((Boolean) predicate.call(view)) {
					// Removed before running the action so it runs at most once, even if the
					// action triggers another layout.
					view.removeOnLayoutChangeListener(this);
					r.run();
				}
			}
		};
		if ((Boolean) predicate.call(view)) {
			r.run();
		} else {
			view.addOnLayoutChangeListener(listener);
		}
	}
}
