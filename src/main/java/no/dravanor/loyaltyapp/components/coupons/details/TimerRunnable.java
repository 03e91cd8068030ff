/*
 * Captures a fragment and an expiry countdown, so each run calls updateCountdown with that same
 * countdown object; it can be run repeatedly.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

final class TimerRunnable implements Runnable {
	private final ExpiryCountdown timer;

	private TimerRunnable(CouponDetailsFragment owner, ExpiryCountdown timer) {
		this.owner = owner;
		this.timer = timer;
	}

	public static Runnable create(CouponDetailsFragment owner, ExpiryCountdown timer) {
		return new TimerRunnable(owner, timer);
	}

	private final CouponDetailsFragment owner;

	@Override
	public void run() {
		owner.updateCountdown(timer);
	}
}
