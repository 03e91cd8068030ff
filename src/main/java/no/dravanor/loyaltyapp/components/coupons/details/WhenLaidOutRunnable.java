/*
 * Wraps an action so that, when run, it is handed to the fragment's runWhenViewLaidOut instead of
 * being run directly.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

final class WhenLaidOutRunnable implements Runnable {
	private final Runnable action;

	private WhenLaidOutRunnable(CouponDetailsFragment owner, Runnable action) {
		this.owner = owner;
		this.action = action;
	}

	public static Runnable create(CouponDetailsFragment owner, Runnable action) {
		return new WhenLaidOutRunnable(owner, action);
	}

	private final CouponDetailsFragment owner;

	@Override
	public void run() {
		owner.runWhenViewLaidOut(action);
	}
}
