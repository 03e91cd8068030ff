/*
 * Wraps a fragment so its stopCountdown call can be handed on as a Runnable and made later.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

final class StopRunnable implements Runnable {
	private StopRunnable(CouponDetailsFragment owner) {
		this.owner = owner;
	}

	public static Runnable create(CouponDetailsFragment owner) {
		return new StopRunnable(owner);
	}

	private final CouponDetailsFragment owner;

	@Override
	public void run() {
		owner.stopCountdown();
	}
}
