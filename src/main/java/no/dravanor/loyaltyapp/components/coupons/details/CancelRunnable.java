/*
 * Wraps a fragment so its cancelCountdown call can be handed on as a Runnable and made later.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

final class CancelRunnable implements Runnable {
	private CancelRunnable(CouponDetailsFragment owner) {
		this.owner = owner;
	}

	public static Runnable create(CouponDetailsFragment owner) {
		return new CancelRunnable(owner);
	}

	private final CouponDetailsFragment owner;

	@Override
	public void run() {
		owner.cancelCountdown();
	}
}
