/*
 * Wraps a fragment so its resetCountdown call can be handed on as a Runnable and made later.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

final class ResetRunnable implements Runnable {
	private ResetRunnable(CouponDetailsFragment owner) {
		this.owner = owner;
	}

	public static Runnable create(CouponDetailsFragment owner) {
		return new ResetRunnable(owner);
	}

	private final CouponDetailsFragment owner;

	@Override
	public void run() {
		owner.resetCountdown();
	}
}
